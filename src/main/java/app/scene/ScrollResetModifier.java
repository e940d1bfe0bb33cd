/*
 * Moves the credits text and, when the move finishes, rewinds the scene's shared scrollModifier to
 * its starting path and registers it again, so the scroll loops for as long as the scene runs.
 */
package app.scene;

import app.util.Screen;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Restarts the credits scroll each time it finishes.
 */
class ScrollResetModifier extends MoveModifier {
    final SettingsScene scene;

    ScrollResetModifier(SettingsScene scene, float pDuration, float pFromX, float pFromY, float pToX, float pToY) {
        super(pDuration, pFromX, pFromY, pToX, pToY);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        scene.creditsText.unregisterEntityModifier(scene.scrollModifier);
        // These are the same arguments as the first reset in SettingsScene: scrollStartX is the
        // duration, and y runs from Screen.cameraHeight back to scrollTargetY.
        scene.scrollModifier.reset(scene.scrollStartX, scene.scrollTargetX, scene.scrollTargetX, Screen.cameraHeight,
                scene.scrollTargetY);
        scene.creditsText.registerEntityModifier(scene.scrollModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }
}
