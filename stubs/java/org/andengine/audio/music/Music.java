// Stands in for AndEngine (GLES2): org.andengine.audio.music.Music, one track played by an Android MediaPlayer.
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {
    private final MusicManager mMusicManager;
    private final MediaPlayer mMediaPlayer;
    private float mVolume = 1;

    Music(final MusicManager pMusicManager, final MediaPlayer pMediaPlayer) {
        this.mMusicManager = pMusicManager;
        this.mMediaPlayer = pMediaPlayer;
        pMusicManager.add(this);
        this.onMasterVolumeChanged();
    }

    public boolean isPlaying() {
        return this.mMediaPlayer.isPlaying();
    }

    public void play() {
        this.mMediaPlayer.start();
    }

    public void pause() {
        this.mMediaPlayer.pause();
    }

    public void seekTo(final int pMilliseconds) {
        this.mMediaPlayer.seekTo(pMilliseconds);
    }

    /** The player plays at this volume times the manager's master volume. */
    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
        this.onMasterVolumeChanged();
    }

    void onMasterVolumeChanged() {
        final float volume = this.mVolume * this.mMusicManager.getMasterVolume();
        this.mMediaPlayer.setVolume(volume, volume);
    }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pOnCompletionListener) {
        this.mMediaPlayer.setOnCompletionListener(pOnCompletionListener);
    }
}
