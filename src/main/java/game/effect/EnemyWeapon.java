/*
 * Enemy weapon with Weapon's defaults; each construction rebuilds the shared static tables ramp (1
 * to 5) and decay (0.95 to the powers 0 to 4).
 */
package game.effect;

import app.scene.GameScene;

public class EnemyWeapon extends Weapon {
    public static float[] ramp;
    public static float[] decay;

    public EnemyWeapon(final GameScene gameScene) {
        super(gameScene);
        ramp = new float[5];
        for (int i = 0; i < 5; ++i) {
            ramp[i] = i + 1;
        }
        decay = new float[5];
        for (int j = 0; j < 5; ++j) {
            decay[j] = (float)Math.pow(0.95f, j);
        }
    }
}
