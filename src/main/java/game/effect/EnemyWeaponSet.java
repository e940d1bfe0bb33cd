package game.effect;

import app.scene.GameScene;

public class EnemyWeaponSet extends WeaponSet {
    public EnemyWeaponSet(final GameScene gameScene) {
        super(gameScene);
    }

    /**
     * Fires only the first weapon, in key order, whose cooldown is zero and ammo positive;
     * mode is ignored.
     */
    @Override
    public boolean tryFire(final int mode, final float[] muzzle, final float heading) {
        boolean b = false;
        for (int i = 0; i < this.weapons.size(); ++i) {
            final Weapon effect = (Weapon) this.weapons.get(i);
            if (effect.cooldown <= 0.0f && effect.ammo > 0) {
                b = true;
                effect.fire(muzzle, heading);
                break;
            }
        }
        return b;
    }

    public void setLevelAll(final int mode) {
        for (int i = 0; i < this.weapons.size(); ++i) {
            ((Weapon) this.weapons.get(i)).setLevel(mode);
        }
    }
}
