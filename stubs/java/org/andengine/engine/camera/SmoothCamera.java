// Stands in for AndEngine (GLES2): org.andengine.engine.camera.SmoothCamera, whose centre and zoom move towards their targets at capped speeds.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
    private final float mMaxVelocityX;
    private final float mMaxVelocityY;
    private float mMaxZoomFactorChange;
    private float mTargetCenterX;
    private float mTargetCenterY;
    private float mTargetZoomFactor = 1;

    public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
        super(pX, pY, pWidth, pHeight);
        this.mMaxVelocityX = pMaxVelocityX;
        this.mMaxVelocityY = pMaxVelocityY;
        this.mMaxZoomFactorChange = pMaxZoomFactorChange;
        this.mTargetCenterX = this.getCenterX();
        this.mTargetCenterY = this.getCenterY();
    }

    /** Sets the target; the centre moves there by at most the maximum velocity per second. */
    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        this.mTargetCenterX = pCenterX;
        this.mTargetCenterY = pCenterY;
    }

    public void setCenterDirect(final float pCenterX, final float pCenterY) {
        super.setCenter(pCenterX, pCenterY);
        this.mTargetCenterX = this.getCenterX();
        this.mTargetCenterY = this.getCenterY();
    }

    /** Sets the target; the zoom moves there by at most the maximum zoom change per second. */
    public void setZoomFactor(final float pZoomFactor) {
        this.mTargetZoomFactor = pZoomFactor;
    }

    public void setZoomFactorDirect(final float pZoomFactor) {
        this.mZoomFactor = pZoomFactor;
        this.mTargetZoomFactor = pZoomFactor;
    }

    public void setMaxZoomFactorChange(final float pMaxZoomFactorChange) {
        this.mMaxZoomFactorChange = pMaxZoomFactorChange;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        this.mZoomFactor = SmoothCamera.approach(this.mZoomFactor, this.mTargetZoomFactor, this.mMaxZoomFactorChange * pSecondsElapsed);
        super.setCenter(SmoothCamera.approach(this.getCenterX(), this.mTargetCenterX, this.mMaxVelocityX * pSecondsElapsed), SmoothCamera.approach(this.getCenterY(), this.mTargetCenterY, this.mMaxVelocityY * pSecondsElapsed));
    }

    private static float approach(final float pValue, final float pTarget, final float pMaxStep) {
        return pValue + Math.max(-pMaxStep, Math.min(pMaxStep, pTarget - pValue));
    }
}
