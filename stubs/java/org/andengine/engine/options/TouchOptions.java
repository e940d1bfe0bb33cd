// Stands in for AndEngine (GLES2): org.andengine.engine.options.TouchOptions.
package org.andengine.engine.options;

public class TouchOptions {
    private boolean mNeedsMultiTouch;
    private long mTouchEventIntervalMilliseconds;

    public boolean needsMultiTouch() {
        return this.mNeedsMultiTouch;
    }

    public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        this.mNeedsMultiTouch = pNeedsMultiTouch;
    }

    /**
     * The interval is only stored here and nothing reads it back, whereas AndEngine's TouchOptions
     * exposes it through getTouchEventIntervalMilliseconds for the engine's touch handling.
     */
    public void setTouchEventIntervalMilliseconds(final long pTouchEventIntervalMilliseconds) {
        this.mTouchEventIntervalMilliseconds = pTouchEventIntervalMilliseconds;
    }
}
