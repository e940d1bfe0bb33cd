package game.effect;

import app.scene.GameScene;

/**
 * Keeps every Weapon default; fire and stopFiring do nothing.
 */
public class PlayerWeapon extends Weapon {
    public PlayerWeapon(final GameScene gameScene) {
        super(gameScene);
    }
}
