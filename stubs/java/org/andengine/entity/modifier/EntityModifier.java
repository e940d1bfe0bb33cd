// Stands in for AndEngine (GLES2): the shared base of its duration modifiers, moving up to two values linearly over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Values always move linearly here; AndEngine's duration modifiers also take an ease function and
 * modifier listeners, which this stub has no place for.
 */
public abstract class EntityModifier implements IEntityModifier {
    private float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mFinished;
    private float mFromValueA;
    private float mToValueA;
    private float mFromValueB;
    private float mToValueB;

    protected EntityModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
        this.set(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB);
    }

    /** Re-arms the modifier with new values; the next update starts it again. */
    protected void set(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
        this.mDuration = pDuration;
        this.mFromValueA = pFromValueA;
        this.mToValueA = pToValueA;
        this.mFromValueB = pFromValueB;
        this.mToValueB = pToValueB;
        this.reset();
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mStarted = false;
        this.mFinished = false;
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
        final float percentage = (this.mDuration > 0) ? this.mSecondsElapsed / this.mDuration : 1;
        this.onSetValues(pItem, this.mFromValueA + (this.mToValueA - this.mFromValueA) * percentage, this.mFromValueB + (this.mToValueB - this.mFromValueB) * percentage);
        if (this.mSecondsElapsed >= this.mDuration) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
        }
    }

    protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

    /**
     * Empty here, so only subclasses react; in AndEngine these calls notify the modifier's
     * registered listeners.
     */
    protected void onModifierStarted(final IEntity pItem) {
    }

    protected void onModifierFinished(final IEntity pItem) {
    }
}
