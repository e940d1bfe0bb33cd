// Stands in for AndEngine (GLES2): org.andengine.audio.sound.Sound, one sample loaded in the SoundManager's SoundPool.
package org.andengine.audio.sound;

public class Sound {
    private final SoundManager mSoundManager;
    private final int mSoundID;
    private int mStreamID;
    private float mVolume = 1;
    private float mRate = 1;
    private boolean mLooping;

    Sound(final SoundManager pSoundManager, final int pSoundID) {
        this.mSoundManager = pSoundManager;
        this.mSoundID = pSoundID;
        pSoundManager.add(this);
    }

    /** Starts a new stream at this sound's volume times the master volume, rate and looping. */
    public void play() {
        final float volume = this.mVolume * this.mSoundManager.getMasterVolume();
        this.mStreamID = this.mSoundManager.getSoundPool().play(this.mSoundID, volume, volume, 1, this.mLooping ? -1 : 0, this.mRate);
    }

    public void stop() {
        if (this.mStreamID != 0) {
            this.mSoundManager.getSoundPool().stop(this.mStreamID);
            this.mStreamID = 0;
        }
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
        this.onVolumeChanged();
    }

    void onVolumeChanged() {
        if (this.mStreamID != 0) {
            final float volume = this.mVolume * this.mSoundManager.getMasterVolume();
            this.mSoundManager.getSoundPool().setVolume(this.mStreamID, volume, volume);
        }
    }

    /** Playback rate from 0.5 to 2. */
    public void setRate(final float pRate) {
        this.mRate = pRate;
        if (this.mStreamID != 0) {
            this.mSoundManager.getSoundPool().setRate(this.mStreamID, pRate);
        }
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
        if (this.mStreamID != 0) {
            this.mSoundManager.getSoundPool().setLoop(this.mStreamID, pLooping ? -1 : 0);
        }
    }
}
