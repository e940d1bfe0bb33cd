// Stands in for AndEngine (GLES2): org.andengine.ui.activity.BaseGameActivity, an Activity that makes the Engine, creates the game after its first resume and runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreationStarted;
    private boolean mGameCreated;
    private boolean mResumed;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Builds the Engine straight from onCreateEngineOptions; AndEngine goes through an
        // overridable onCreateEngine and applies the options to the window, which this stub skips.
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.onSetContentView();
    }

    /** Makes the render surface and shows it; a subclass may set its own content and add the surface to it. */
    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        this.setContentView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
    }

    protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mResumed = true;
        // Game creation starts on the first resume here because there is no GL surface; AndEngine
        // starts it when the render surface is created.
        if (!this.mGameCreationStarted) {
            this.mGameCreationStarted = true;
            this.onCreateGame();
        } else if (this.mGameCreated) {
            this.mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mResumed = false;
        this.mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        // Only stops the engine; AndEngine's onDestroy also destroys the engine, the resources and
        // the game.
        this.mEngine.stop();
        super.onDestroy();
    }

    /** Resources, then the scene, which the engine shows, then populating it; then the engine starts. */
    private void onCreateGame() {
        this.onCreateResources(new OnCreateResourcesCallback() {
            @Override
            public void onCreateResourcesFinished() {
                BaseGameActivity.this.onCreateScene(new OnCreateSceneCallback() {
                    @Override
                    public void onCreateSceneFinished(final Scene pScene) {
                        BaseGameActivity.this.mEngine.setScene(pScene);
                        BaseGameActivity.this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
                            @Override
                            public void onPopulateSceneFinished() {
                                BaseGameActivity.this.mGameCreated = true;
                                if (BaseGameActivity.this.mResumed) {
                                    BaseGameActivity.this.mEngine.start();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    public ShaderProgramManager getShaderProgramManager() {
        return this.mEngine.getShaderProgramManager();
    }
}
