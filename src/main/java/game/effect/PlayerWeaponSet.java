package game.effect;

import java.util.HashMap;
import java.util.Map;

import org.andengine.util.color.Color;

import app.emitter.Laser;
import app.emitter.Minigun;
import app.emitter.Launcher;
import app.emitter.MachineGun;
import app.emitter.Shotgun;
import app.scene.GameScene;
import app.util.ColorParser;

/**
 * Holds eight fixed weapons under keys 0 to 7, with one color per key; weapon levels and HUD
 * selection use the same indexes.
 */
public class PlayerWeaponSet extends WeaponSet {
    public static final Color weaponColor0 = ColorParser.parse("dec2c2");
    public static final Color weaponColor1 = ColorParser.parse("ded1c2");
    public static final Color weaponColor2 = ColorParser.parse("c2c3de");
    public static final Color weaponColor3 = ColorParser.parse("dedbc2");
    public static final Color weaponColor4 = ColorParser.parse("c2dede");
    public static final Color weaponColor5 = ColorParser.parse("c8dec2");
    public static final Color weaponColor6 = ColorParser.parse("d2c2de");
    public static final Color weaponColor7 = ColorParser.parse("dec2d2");
    protected Map<Integer, Color> colorsByIndex;

    public PlayerWeaponSet(final GameScene gameScene) {
        super(gameScene);
        this.colorsByIndex = new HashMap();
        // Keys must stay 0 to 7 and match colorsByIndex, reset and the beam lookup in tryFire.
        this.weapons.put(0, new MachineGun(gameScene));
        this.weapons.put(1, new Shotgun(gameScene));
        this.weapons.put(2, new Minigun(gameScene));
        this.weapons.put(3, new Launcher(gameScene, 1));
        this.weapons.put(4, new Launcher(gameScene, 0));
        this.weapons.put(5, new Launcher(gameScene, 3));
        this.weapons.put(6, new Launcher(gameScene, 2));
        this.weapons.put(7, new Laser(gameScene));
        this.colorsByIndex.put(0, PlayerWeaponSet.weaponColor0);
        this.colorsByIndex.put(1, PlayerWeaponSet.weaponColor1);
        this.colorsByIndex.put(2, PlayerWeaponSet.weaponColor2);
        this.colorsByIndex.put(3, PlayerWeaponSet.weaponColor3);
        this.colorsByIndex.put(4, PlayerWeaponSet.weaponColor4);
        this.colorsByIndex.put(5, PlayerWeaponSet.weaponColor5);
        this.colorsByIndex.put(6, PlayerWeaponSet.weaponColor6);
        this.colorsByIndex.put(7, PlayerWeaponSet.weaponColor7);
    }

    /**
     * Copies each weapon's level from PlayerProgress by the same index; a negative level makes
     * fallBackToUsableWeapon skip that weapon.
     */
    @Override
    public void reset() {
        ((Weapon) this.weapons.get(0)).setLevel(this.scene.activity.progress.getLevel(0));
        ((Weapon) this.weapons.get(1)).setLevel(this.scene.activity.progress.getLevel(1));
        ((Weapon) this.weapons.get(2)).setLevel(this.scene.activity.progress.getLevel(2));
        ((Weapon) this.weapons.get(3)).setLevel(this.scene.activity.progress.getLevel(3));
        ((Weapon) this.weapons.get(4)).setLevel(this.scene.activity.progress.getLevel(4));
        ((Weapon) this.weapons.get(5)).setLevel(this.scene.activity.progress.getLevel(5));
        ((Weapon) this.weapons.get(6)).setLevel(this.scene.activity.progress.getLevel(6));
        ((Weapon) this.weapons.get(7)).setLevel(this.scene.activity.progress.getLevel(7));
    }

    @Override
    public boolean tryFire(final int state, final float[] muzzle, final float heading) {
        // Any exception, such as a missing child for activeIndex, ends in a false return.
        try {
            // Any state other than 3 calls stopFiring on the laser with state and returns false.
            switch (state) {
                default: {
                    ((Laser)this.weapons.get(7)).stopFiring(state);
                    break;
                }
                case 3: {
                    final Weapon weapon = (Weapon) this.weapons.get(this.activeIndex);
                    // An exhausted active weapon stops firing, then the active index steps back to
                    // an earlier usable weapon.
                    if (weapon.ammo <= 0) {
                        weapon.stopFiring(0);
                        this.fallBackToUsableWeapon();
                    }
                    // weapon still refers to the weapon read before the fallback.
                    if (weapon.cooldown <= 0.0f && weapon.ammo > 0) {
                        weapon.fire(muzzle, heading);
                        return true;
                    }
                    break;
                }
            }
        }
        catch (Exception ex) {}
        return false;
    }

    public Map<Integer, Color> getColors() {
        return this.colorsByIndex;
    }

    /**
     * No range check; an index outside 0 to 7 finds no child and throws.
     */
    public void selectWeapon(final int activeIndex) {
        this.activeIndex = activeIndex;
        ((Weapon) this.weapons.get(activeIndex)).stopFiring(0);
    }

    public void fallBackToUsableWeapon() {
        // Step back to the nearest earlier child that is enabled and not exhausted
        Weapon child;
        do {
            // Stops at index 0 even when child 0 is disabled or exhausted.
            if (this.activeIndex <= 0) {
                break;
            }
            --this.activeIndex;
            child = (Weapon) this.weapons.get(this.activeIndex);
        } while (child.level < 0 || child.ammo <= 0);
        // Applies and highlights whichever index the loop stopped on, possibly the unchanged one.
        this.scene.applyPowerUp(this.activeIndex);
        this.scene.getHud().selectWeapon(this.activeIndex);
    }
}
