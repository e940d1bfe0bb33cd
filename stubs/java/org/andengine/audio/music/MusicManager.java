// Stands in for AndEngine (GLES2): org.andengine.audio.music.MusicManager, the master volume of every Music.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
    private final ArrayList<Music> mMusics = new ArrayList<Music>();
    private float mMasterVolume = 1;

    void add(final Music pMusic) {
        this.mMusics.add(pMusic);
    }

    float getMasterVolume() {
        return this.mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        this.mMasterVolume = pMasterVolume;
        for (final Music music : this.mMusics) {
            music.onMasterVolumeChanged();
        }
    }
}
