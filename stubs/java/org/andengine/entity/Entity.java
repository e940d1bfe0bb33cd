// Stands in for AndEngine (GLES2): org.andengine.entity.Entity, a scene-graph node with its transform, colour, children, modifiers and update handlers.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Only updates, parenting and coordinate conversion work here; unlike AndEngine, nothing draws
 * entities, so visibility, colour and alpha change no rendering.
 */
public class Entity implements IEntity {
    private static final Comparator<IEntity> Z_INDEX_COMPARATOR = Comparator.comparingInt(IEntity::getZIndex);

    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRotationCenterX;
    protected float mRotationCenterY;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterX;
    protected float mScaleCenterY;
    protected float mSkewX;
    protected float mSkewCenterX;
    protected float mSkewCenterY;
    protected final Color mColor = new Color(1, 1, 1, 1);
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected int mZIndex;
    protected IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    // Tree

    @Override
    public IEntity getParent() {
        return this.mParent;
    }

    @Override
    public void setParent(final IEntity pParent) {
        this.mParent = pParent;
    }

    @Override
    public int getChildCount() {
        return this.mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        // Neither attaching nor detaching calls the child's onAttached or onDetached hooks, which
        // AndEngine's Entity does.
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        this.mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        final boolean removed = this.mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    public boolean detachSelf() {
        return this.mParent != null && this.mParent.detachChild(this);
    }

    @Override
    public int getZIndex() {
        return this.mZIndex;
    }

    public void setZIndex(final int pZIndex) {
        this.mZIndex = pZIndex;
    }

    /** Stable: children with the same z-index keep their order. */
    public void sortChildren() {
        this.mChildren.sort(Z_INDEX_COMPARATOR);
    }

    // Transform

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setY(final float pY) {
        this.mY = pY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getRotation() {
        return this.mRotation;
    }

    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
        this.mRotationCenterX = pRotationCenterX;
        this.mRotationCenterY = pRotationCenterY;
    }

    public void setRotationCenterX(final float pRotationCenterX) {
        this.mRotationCenterX = pRotationCenterX;
    }

    public void setRotationCenterY(final float pRotationCenterY) {
        this.mRotationCenterY = pRotationCenterY;
    }

    public void setScale(final float pScale) {
        this.setScale(pScale, pScale);
    }

    @Override
    public void setScale(final float pScaleX, final float pScaleY) {
        this.mScaleX = pScaleX;
        this.mScaleY = pScaleY;
    }

    public void setScaleX(final float pScaleX) {
        this.mScaleX = pScaleX;
    }

    public void setScaleY(final float pScaleY) {
        this.mScaleY = pScaleY;
    }

    public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
        this.mScaleCenterX = pScaleCenterX;
        this.mScaleCenterY = pScaleCenterY;
    }

    public void setScaleCenterY(final float pScaleCenterY) {
        this.mScaleCenterY = pScaleCenterY;
    }

    /**
     * This stub skews along x only; AndEngine's Entity also has a y skew.
     */
    public void setSkewX(final float pSkewX) {
        this.mSkewX = pSkewX;
    }

    public void setSkewCenter(final float pSkewCenterX, final float pSkewCenterY) {
        this.mSkewCenterX = pSkewCenterX;
        this.mSkewCenterY = pSkewCenterY;
    }

    /** Local to parent: scale about the scale centre, skew along x about the skew centre, rotate about the rotation centre, then translate. */
    protected float[] convertLocalToParentCoordinates(final float pX, final float pY) {
        float x = this.mScaleCenterX + (pX - this.mScaleCenterX) * this.mScaleX;
        float y = this.mScaleCenterY + (pY - this.mScaleCenterY) * this.mScaleY;
        if (this.mSkewX != 0) {
            x += (float) Math.tan(Math.toRadians(this.mSkewX)) * (y - this.mSkewCenterY);
        }
        if (this.mRotation != 0) {
            final double radians = Math.toRadians(this.mRotation);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            final float dx = x - this.mRotationCenterX;
            final float dy = y - this.mRotationCenterY;
            x = this.mRotationCenterX + dx * cos - dy * sin;
            y = this.mRotationCenterY + dx * sin + dy * cos;
        }
        return new float[] { x + this.mX, y + this.mY };
    }

    /** The inverse of {@link #convertLocalToParentCoordinates(float, float)}. */
    protected float[] convertParentToLocalCoordinates(final float pX, final float pY) {
        float x = pX - this.mX;
        float y = pY - this.mY;
        if (this.mRotation != 0) {
            final double radians = Math.toRadians(-this.mRotation);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            final float dx = x - this.mRotationCenterX;
            final float dy = y - this.mRotationCenterY;
            x = this.mRotationCenterX + dx * cos - dy * sin;
            y = this.mRotationCenterY + dx * sin + dy * cos;
        }
        if (this.mSkewX != 0) {
            x -= (float) Math.tan(Math.toRadians(this.mSkewX)) * (y - this.mSkewCenterY);
        }
        x = this.mScaleCenterX + (x - this.mScaleCenterX) / this.mScaleX;
        y = this.mScaleCenterY + (y - this.mScaleCenterY) / this.mScaleY;
        return new float[] { x, y };
    }

    @Override
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        // Each call here returns a new array, whereas AndEngine fills and returns one shared array
        // that the next conversion overwrites.
        final float[] parentCoordinates = this.convertLocalToParentCoordinates(pX, pY);
        if (this.mParent == null) {
            return parentCoordinates;
        }
        return this.mParent.convertLocalToSceneCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        if (this.mParent == null) {
            return this.convertParentToLocalCoordinates(pX, pY);
        }
        final float[] parentCoordinates = this.mParent.convertSceneToLocalCoordinates(pX, pY);
        return this.convertParentToLocalCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return this.convertLocalToSceneCoordinates(0, 0);
    }

    // Colour and visibility

    public Color getColor() {
        return this.mColor;
    }

    public void setColor(final Color pColor) {
        this.mColor.set(pColor);
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mColor.set(pRed, pGreen, pBlue);
    }

    public float getAlpha() {
        return this.mColor.getAlpha();
    }

    @Override
    public void setAlpha(final float pAlpha) {
        this.mColor.setAlpha(pAlpha);
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    // Updates

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return this.mEntityModifiers.remove(pEntityModifier);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    /** Modifiers, then update handlers, then children; nothing runs while updates are ignored. */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mIgnoreUpdate) {
            return;
        }
        if (!this.mEntityModifiers.isEmpty()) {
            for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
                // A hook of an earlier modifier may have unregistered this one.
                if (this.mEntityModifiers.contains(modifier)) {
                    modifier.onUpdate(pSecondsElapsed, this);
                }
            }
            // Finished modifiers leave; one that its own hook re-armed stays.
            this.mEntityModifiers.removeIf(IEntityModifier::isFinished);
        }
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            if (this.mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
