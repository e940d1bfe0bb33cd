// Stands in for AndEngine (GLES2): org.andengine.entity.util.FPSCounter, frames per second of engine updates.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
    private float mSecondsElapsed;
    private int mFrames;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mFrames++;
        this.mSecondsElapsed += pSecondsElapsed;
    }

    @Override
    public void reset() {
        this.mFrames = 0;
        this.mSecondsElapsed = 0;
    }

    public float getFPS() {
        // Gives 0 before any time has passed, where AndEngine divides regardless and gets NaN.
        return (this.mSecondsElapsed > 0) ? this.mFrames / this.mSecondsElapsed : 0;
    }
}
