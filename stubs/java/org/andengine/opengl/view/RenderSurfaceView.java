// Stands in for AndEngine (GLES2): org.andengine.opengl.view.RenderSurfaceView, here a plain View (no GL surface) whose touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine) {
        this.setOnTouchListener(pEngine);
    }
}
