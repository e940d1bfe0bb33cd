// Stands in for AndEngine (GLES2): org.andengine.entity.modifier.ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Scales only linearly; AndEngine's ScaleModifier also accepts an ease function and a listener.
 */
public class ScaleModifier extends EntityModifier {
    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        super(pDuration, pFromScale, pToScale, pFromScale, pToScale);
    }

    public void reset(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
        this.set(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pScaleX, final float pScaleY) {
        pItem.setScale(pScaleX, pScaleY);
    }
}
