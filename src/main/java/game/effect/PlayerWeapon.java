package game.effect;

import app.scene.GameScene;

/**
 * Keeps every Weapon default; apply and onActivate do nothing.
 */
public class PlayerWeapon extends Weapon {
    public PlayerWeapon(final GameScene gameScene) {
        super(gameScene);
    }
}
