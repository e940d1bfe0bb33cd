// Stands in for AndEngine (GLES2): org.andengine.entity.modifier.MoveModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves only linearly; AndEngine's MoveModifier also accepts an ease function and a listener.
 */
public class MoveModifier extends EntityModifier {
    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        super(pDuration, pFromX, pToX, pFromY, pToY);
    }

    public void reset(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
        this.set(pDuration, pFromX, pToX, pFromY, pToY);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
        pItem.setPosition(pX, pY);
    }
}
