// Stands in for AndEngine (GLES2): org.andengine.entity.IEntity, a node of the scene graph.
package org.andengine.entity;

/**
 * This stub declares only part of AndEngine's IEntity; drawing, modifier registration, visibility
 * and most setters are not part of the interface here.
 */
public interface IEntity {
    IEntity getParent();

    void setParent(IEntity pParent);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    int getZIndex();

    void setPosition(float pX, float pY);

    void setScale(float pScaleX, float pScaleY);

    void setAlpha(float pAlpha);

    void setColor(float pRed, float pGreen, float pBlue);

    float[] getSceneCenterCoordinates();

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);

    void onUpdate(float pSecondsElapsed);
}
