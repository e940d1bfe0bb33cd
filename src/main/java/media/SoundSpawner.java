package media;

import com.privanex.tanksandrock.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

/**
 * One-shot sound loaded from an asset. Every play starts a new stream at the current volume and
 * rate, so overlapping shots do not cut each other off.
 */
public class SoundSpawner {
    Sound sound;

    public SoundSpawner(MainActivity activity, String assetPath) throws IOException {
        this.sound = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, assetPath);
    }

    public void play() {
        this.sound.play();
    }

    public void setVolume(float volume) {
        this.sound.setVolume(volume);
    }

    // Playback rate, 1.0 being the recorded pitch; set just before each play.
    public void setRate(float rate) {
        this.sound.setRate(rate);
    }
}
