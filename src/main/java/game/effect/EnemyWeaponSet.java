package game.effect;

import app.scene.GameScene;

public class EnemyWeaponSet extends WeaponSet {
    public EnemyWeaponSet(final GameScene gameScene) {
        super(gameScene);
    }

    /**
     * Fires only the first weapon, in key order, whose cooldown is zero and ammo positive;
     * state is ignored.
     */
    @Override
    public boolean tryFire(final int state, final float[] muzzle, final float heading) {
        boolean b = false;
        for (int i = 0; i < this.weapons.size(); ++i) {
            final Weapon weapon = (Weapon) this.weapons.get(i);
            if (weapon.cooldown <= 0.0f && weapon.ammo > 0) {
                b = true;
                weapon.fire(muzzle, heading);
                break;
            }
        }
        return b;
    }

    public void setLevelAll(final int level) {
        for (int i = 0; i < this.weapons.size(); ++i) {
            ((Weapon) this.weapons.get(i)).setLevel(level);
        }
    }
}
