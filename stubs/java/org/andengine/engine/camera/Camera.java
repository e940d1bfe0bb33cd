// Stands in for AndEngine (GLES2): org.andengine.engine.camera.Camera, the part of the scene on screen, with its HUD, bounds and chase entity.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

/**
 * Carries bounds and zoom itself; in AndEngine only BoundCamera keeps the centre inside bounds and
 * only ZoomCamera zooms.
 */
public class Camera {
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    protected float mZoomFactor = 1;
    protected float mRotation;
    protected boolean mBoundsEnabled;
    protected float mBoundsXMin;
    protected float mBoundsXMax;
    protected float mBoundsYMin;
    protected float mBoundsYMax;
    protected HUD mHUD;
    protected IEntity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.set(pX, pY, pX + pWidth, pY + pHeight);
    }

    public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
        this.mXMin = pXMin;
        this.mYMin = pYMin;
        this.mXMax = pXMax;
        this.mYMax = pYMax;
    }

    public float getCenterX() {
        return (this.mXMin + this.mXMax) / 2;
    }

    public float getCenterY() {
        return (this.mYMin + this.mYMax) / 2;
    }

    /** The surface's width in camera units; the scene shows getWidth() / zoom of it. */
    public float getWidth() {
        return this.mXMax - this.mXMin;
    }

    public float getHeight() {
        return this.mYMax - this.mYMin;
    }

    /** Moves the centre there, kept inside the bounds when they are enabled. */
    public void setCenter(final float pCenterX, final float pCenterY) {
        final float halfWidth = this.getWidth() / 2;
        final float halfHeight = this.getHeight() / 2;
        float centerX = pCenterX;
        float centerY = pCenterY;
        if (this.mBoundsEnabled) {
            centerX = Camera.limit(centerX, this.mBoundsXMin, this.mBoundsXMax, halfWidth / this.mZoomFactor);
            centerY = Camera.limit(centerY, this.mBoundsYMin, this.mBoundsYMax, halfHeight / this.mZoomFactor);
        }
        this.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    private static float limit(final float pCenter, final float pMin, final float pMax, final float pHalfExtent) {
        if (pMax - pMin < 2 * pHalfExtent) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pHalfExtent, Math.min(pMax - pHalfExtent, pCenter));
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        this.mBoundsEnabled = pBoundsEnabled;
    }

    public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
        this.mBoundsXMin = pBoundsXMin;
        this.mBoundsYMin = pBoundsYMin;
        this.mBoundsXMax = pBoundsXMax;
        this.mBoundsYMax = pBoundsYMax;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public HUD getHUD() {
        return this.mHUD;
    }

    public void setHUD(final HUD pHUD) {
        this.mHUD = pHUD;
    }

    public void setChaseEntity(final IEntity pChaseEntity) {
        this.mChaseEntity = pChaseEntity;
    }

    /** Updates the HUD, then centres on the chase entity. */
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mHUD != null) {
            this.mHUD.onUpdate(pSecondsElapsed);
        }
        if (this.mChaseEntity != null) {
            final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
            this.setCenter(center[0], center[1]);
        }
    }

    /** From a point on the surface in camera units (0 to width, 0 to height) to the scene under it. */
    public float[] convertCameraToSceneCoordinates(final float pX, final float pY) {
        final float dx = (pX - this.getWidth() / 2) / this.mZoomFactor;
        final float dy = (pY - this.getHeight() / 2) / this.mZoomFactor;
        final double radians = Math.toRadians(this.mRotation);
        final float cos = (float) Math.cos(radians);
        final float sin = (float) Math.sin(radians);
        return new float[] { this.getCenterX() + dx * cos - dy * sin, this.getCenterY() + dx * sin + dy * cos };
    }
}
