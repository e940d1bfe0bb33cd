/*
 * Alpha modifier that, on finishing, rearms the cannon's glowFadeIn from fadeLow up to fadeHigh
 * over fadeDuration and starts it on glowSprite.
 */
package app.turret;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

class FadeResetModifier extends AlphaModifier {
    final PlayerTank cannon;

    FadeResetModifier(PlayerTank cannon, float pDuration, float pAlphaFrom, float pAlphaTo) {
        super(pDuration, pAlphaFrom, pAlphaTo);

        this.cannon = cannon;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Resetting first restores the elapsed time and alpha range, so the reused glowFadeIn
        // plays again from fadeLow instead of staying finished.
        cannon.glowFadeIn.reset(cannon.fadeDuration, cannon.fadeLow, cannon.fadeHigh);
        cannon.glowSprite.registerEntityModifier(cannon.glowFadeIn);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
