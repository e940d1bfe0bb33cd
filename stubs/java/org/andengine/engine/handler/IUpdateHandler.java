// Stands in for AndEngine (GLES2): org.andengine.engine.handler.IUpdateHandler.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
