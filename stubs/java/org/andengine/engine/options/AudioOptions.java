// Stands in for AndEngine (GLES2): org.andengine.engine.options.AudioOptions.
package org.andengine.engine.options;

public class AudioOptions {
    private final SoundOptions mSoundOptions = new SoundOptions();
    private boolean mNeedsMusic;
    private boolean mNeedsSound;

    public SoundOptions getSoundOptions() {
        return this.mSoundOptions;
    }

    public boolean needsMusic() {
        return this.mNeedsMusic;
    }

    public void setNeedsMusic(final boolean pNeedsMusic) {
        this.mNeedsMusic = pNeedsMusic;
    }

    public boolean needsSound() {
        return this.mNeedsSound;
    }

    public void setNeedsSound(final boolean pNeedsSound) {
        this.mNeedsSound = pNeedsSound;
    }
}
