package game.effect;

import app.scene.GameScene;

/**
 * Keeps every Effect default; apply and onActivate do nothing.
 */
public class IdleEffect extends Effect {
    public IdleEffect(final GameScene gameScene) {
        super(gameScene);
    }
}
