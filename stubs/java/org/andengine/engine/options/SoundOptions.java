// Stands in for AndEngine (GLES2): org.andengine.engine.options.SoundOptions.
package org.andengine.engine.options;

public class SoundOptions {
    private int mMaxSimultaneousStreams = 5;

    public int getMaxSimultaneousStreams() {
        return this.mMaxSimultaneousStreams;
    }

    public void setMaxSimultaneousStreams(final int pMaxSimultaneousStreams) {
        this.mMaxSimultaneousStreams = pMaxSimultaneousStreams;
    }
}
