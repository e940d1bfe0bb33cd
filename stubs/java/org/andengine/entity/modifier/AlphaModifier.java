// Stands in for AndEngine (GLES2): org.andengine.entity.modifier.AlphaModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Changes alpha only linearly; AndEngine's AlphaModifier also accepts an ease function and a
 * listener.
 */
public class AlphaModifier extends EntityModifier {
    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        super(pDuration, pFromAlpha, pToAlpha, 0, 0);
    }

    public void reset(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this.set(pDuration, pFromAlpha, pToAlpha, 0, 0);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pAlpha, final float pUnused) {
        pItem.setAlpha(pAlpha);
    }
}
