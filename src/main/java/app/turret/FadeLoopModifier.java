/*
 * Alpha modifier that, when it finishes, rearms the cannon's glowFadeOut to run from fadeHigh down
 * to fadeLow over fadeDuration and starts it on glowSprite.
 */
package app.turret;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

class FadeLoopModifier extends AlphaModifier {

	final PlayerTank cannon;

	FadeLoopModifier(PlayerTank cannon, float pDuration, float pAlphaFrom, float pAlphaTo) {
		super(pDuration, pAlphaFrom, pAlphaTo);

		this.cannon = cannon;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		// A finished modifier stays finished, so it must be reset before registering again or it
		// would not run.
		this.cannon.glowFadeOut.reset(this.cannon.fadeDuration, this.cannon.fadeHigh, this.cannon.fadeLow);
		this.cannon.glowSprite.registerEntityModifier(this.cannon.glowFadeOut);
		super.onModifierFinished(pItem);
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
	}

}
