// Stands in for AndEngine (GLES2): org.andengine.engine.Engine, ticking the game on the main Looper about 60 times a second while started.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.shader.ShaderProgramManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks on the main Looper at a fixed rate of about 60 a second, unlike AndEngine, which runs its
 * updates on a separate update thread.
 */
public class Engine implements View.OnTouchListener {
    private static final double TICK_MILLISECONDS = 1000d / 60;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final ShaderProgramManager mShaderProgramManager = new ShaderProgramManager();
    private final MusicManager mMusicManager;
    private final SoundManager mSoundManager;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - Engine.this.mLastTickTime) / 1000f;
            Engine.this.mLastTickTime = now;
            Engine.this.onUpdate(secondsElapsed);
            Engine.this.scheduleTick();
        }
    };
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickTime;
    private double mNextTickTime;

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mCamera = pEngineOptions.getCamera();
        this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager(pEngineOptions.getAudioOptions().getSoundOptions().getMaxSimultaneousStreams()) : null;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public ShaderProgramManager getShaderProgramManager() {
        return this.mShaderProgramManager;
    }

    public MusicManager getMusicManager() {
        if (this.mMusicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
        }
        return this.mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (this.mSoundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return this.mSoundManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTickTime = SystemClock.uptimeMillis();
            this.mNextTickTime = this.mLastTickTime;
            this.scheduleTick();
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    private void scheduleTick() {
        if (this.mRunning) {
            this.mNextTickTime += TICK_MILLISECONDS;
            this.mHandler.postAtTime(this.mTick, Math.round(this.mNextTickTime));
        }
    }

    /** One frame: the engine's update handlers, then the scene, then the camera with its HUD. */
    public void onUpdate(final float pSecondsElapsed) {
        // Takes float seconds and updates the camera after the scene; AndEngine's onUpdate takes
        // nanoseconds and updates the camera along with the update handlers, before the scene.
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            // An earlier handler may have unregistered this one.
            if (this.mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        if (this.mCamera != null) {
            this.mCamera.onUpdate(pSecondsElapsed);
        }
    }

    /** Touches on the render surface, scaled to camera units, one TouchEvent per pointer that changed. */
    @Override
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        // Handles touches whether or not the engine is started; AndEngine ignores them unless
        // running and passes them through its TouchController.
        final float scaleX = (pView.getWidth() > 0) ? this.mCamera.getWidth() / pView.getWidth() : 1;
        final float scaleY = (pView.getHeight() > 0) ? this.mCamera.getHeight() / pView.getHeight() : 1;
        final int actionMasked = pMotionEvent.getActionMasked();
        final boolean allPointers = actionMasked == MotionEvent.ACTION_MOVE || actionMasked == MotionEvent.ACTION_CANCEL;
        final int action;
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            action = TouchEvent.ACTION_DOWN;
        } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_POINTER_UP) {
            action = TouchEvent.ACTION_UP;
        } else if (allPointers) {
            action = actionMasked;
        } else {
            return false;
        }
        final int first = allPointers ? 0 : pMotionEvent.getActionIndex();
        final int last = allPointers ? pMotionEvent.getPointerCount() - 1 : first;
        for (int i = first; i <= last; i++) {
            final int pointerID = pMotionEvent.getPointerId(i);
            if (pointerID == 0 || this.mEngineOptions.getTouchOptions().needsMultiTouch()) {
                this.onTouchEvent(TouchEvent.obtain(pMotionEvent.getX(i) * scaleX, pMotionEvent.getY(i) * scaleY, action, pointerID));
            }
        }
        return true;
    }

    /** A touch in camera units: the camera's HUD takes it first, else the scene under the camera. */
    public boolean onTouchEvent(final TouchEvent pTouchEvent) {
        final HUD hud = this.mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
            return true;
        }
        if (this.mScene == null) {
            return false;
        }
        final float[] sceneCoordinates = this.mCamera.convertCameraToSceneCoordinates(pTouchEvent.getX(), pTouchEvent.getY());
        pTouchEvent.set(sceneCoordinates[0], sceneCoordinates[1]);
        return this.mScene.onSceneTouchEvent(pTouchEvent);
    }
}
