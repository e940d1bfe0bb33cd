package game.effect;

import java.util.HashMap;
import java.util.Map;

import app.scene.GameScene;

public class WeaponSet {
    protected int activeIndex;
    /**
     * Keys must stay consecutive from 0; addWeapon, getWeapon and tickCooldowns depend on that.
     */
    protected Map weapons;
    protected GameScene scene;

    public WeaponSet(final GameScene scene) {
        this.activeIndex = 0;
        this.weapons = new HashMap();
        this.scene = scene;
    }

    public void addWeapon(final Weapon weapon) {
        // The key is the current size, so a gap in keys would overwrite an existing weapon.
        this.weapons.put(this.weapons.size(), weapon);
    }

    public int getWeaponCount() {
        return this.weapons.size();
    }

    public int getActiveIndex() {
        return this.activeIndex;
    }

    public void reset() {
    }

    /**
     * Clamps the index into range; an empty set looks up key -1 and returns null.
     */
    public Weapon getWeapon(int index) {
        final int size = this.weapons.size();
        if (index < 0) {
            index = 0;
        }
        else if (index >= size) {
            index = size - 1;
        }
        return (Weapon) this.weapons.get(index);
    }

    public boolean tryFire(final int state, final float[] muzzle, final float heading) {
        // Throws NullPointerException; subclasses must override.
        throw null;
    }

    public Map getChildren() {
        return this.weapons;
    }

    public void tickCooldowns(final float dt) {
        for (int i = 0; i < this.weapons.size(); ++i) {
            ((Weapon) this.weapons.get(i)).tick(dt);
        }
    }
}
