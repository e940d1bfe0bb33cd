// Stands in for AndEngine (GLES2): org.andengine.audio.sound.SoundManager, the SoundPool of every Sound and their master volume.
package org.andengine.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.ArrayList;

public class SoundManager {
    private final SoundPool mSoundPool;
    private final ArrayList<Sound> mSounds = new ArrayList<Sound>();
    private float mMasterVolume = 1;

    public SoundManager(final int pMaxSimultaneousStreams) {
        // Builds the pool with game-usage attributes; AndEngine uses the music stream and tracks
        // when samples finish loading.
        this.mSoundPool = new SoundPool.Builder()
                .setMaxStreams(pMaxSimultaneousStreams)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    SoundPool getSoundPool() {
        return this.mSoundPool;
    }

    void add(final Sound pSound) {
        this.mSounds.add(pSound);
    }

    float getMasterVolume() {
        return this.mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        this.mMasterVolume = pMasterVolume;
        for (final Sound sound : this.mSounds) {
            sound.onVolumeChanged();
        }
    }
}
