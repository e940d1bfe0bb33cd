/*
 * Holds six user settings: zoom, two timestamps, sound on or off, music volume and joystick size.
 * They are read from the activity's private preferences when the object is built. Each setter
 * updates one field and then saves all six values through a synchronous commit, so the stored copy
 * matches memory after any setter returns.
 */
package game.settings;

import android.content.SharedPreferences;

import com.privanex.tanksandrock.MainActivity;

public class SettingsStore {
	private SharedPreferences preferences;
	
	private float zoomFactor = 1.0f;
	private long timePresentGifted = 0;
	private long timeVideoAwardPresented = 0;
	private boolean soundEnabled = true;
	/**
	 * The constructor always replaces this initializer, and its default for a missing stored value
	 * is 0.75. With nothing saved, the volume therefore starts at 0.75, not 1.0.
	 */
	private float musicVolume = 1.0f;
	private int joystickSize = 1;
	
	MainActivity activity;
	public SettingsStore(MainActivity activity) {
		this.activity = activity;
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);
		zoomFactor = preferences.getFloat("zoom_factor", 1.0f);
		timePresentGifted = preferences.getLong("time_present_gifted", 0);
		timeVideoAwardPresented = preferences.getLong("time_video_award_presented", 0);
		soundEnabled = preferences.getBoolean("sound_enabled", true);
		musicVolume = preferences.getFloat("music_volume", 0.75f);
		joystickSize = preferences.getInt("joystick_size", 1);
	}
	
	/**
	 * Writes every field, not only the one just changed, and fetches the preferences again from
	 * the activity before editing.
	 */
	private void save(){
		preferences = activity.getPreferences(MainActivity.MODE_PRIVATE);

		SharedPreferences.Editor edit = preferences.edit();
		edit.putFloat("zoom_factor", zoomFactor);
		edit.putLong("time_present_gifted", timePresentGifted);
		edit.putLong("time_video_award_presented", timeVideoAwardPresented);
		edit.putBoolean("sound_enabled", soundEnabled);
		edit.putFloat("music_volume", musicVolume);
		edit.putInt("joystick_size", joystickSize);
		edit.commit();
	}
	
	public int getJoystickSize(){
		return joystickSize;
	}
	public float getMusicVolume() {
		return musicVolume;
	}
	
	public long getTimePresentGifted() {
		return timePresentGifted;
	}
	
	public long getTimeVideoAwardPresented() {
		return timeVideoAwardPresented;
	}
	public float getZoomFactor() {
		return zoomFactor;
	}
	
	public boolean isSoundEnabled() {
		return soundEnabled;
	}
	
	/**
	 * The value is stored as given; no unit or range is checked here.
	 */
	public void setTimePresentGifted(long timePresentGifted) {
		this.timePresentGifted = timePresentGifted;
		save();
	}
	
	public void setTimeVideoAwardPresented(long timeVideoAwardPresented) {
		this.timeVideoAwardPresented = timeVideoAwardPresented;
		save();
	}
	
	public void setZoomFactor(float zoomFactor) {
		this.zoomFactor = zoomFactor;
		save();
	}
	public void setJoystickSize(int joystickSize) {
		this.joystickSize = joystickSize;
		save();
	}
	
	public void setMusicVolume(float musicVolume) {
		this.musicVolume = musicVolume;
		save();
	}
	
	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
		save();
	}
	
	
}
