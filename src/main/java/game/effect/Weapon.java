/*
 * Weapon sets read cooldown and ammo directly and fire a weapon only when cooldown is zero and
 * ammo is positive. This class lowers cooldown only through tick and never raises it, so any
 * firing rate comes from a subclass's fire. addAmmo and useAmmo keep ammo between 0 and maxAmmo
 * for non-negative amounts.
 */
package game.effect;

import app.scene.GameScene;

/**
 * Base weapon with a capped ammo counter, a cooldown timer that counts down to zero, and no-op
 * hooks for subclasses.
 */
public class Weapon {
    protected float fireInterval;
    protected float damage;
    protected float damagePerSecond;
    protected float shotLifetime;
    protected float spread;
    protected float shotSpeed;
    protected float cooldown;
    protected float baseDamage;
    protected float baseFireInterval;
    protected float baseDamagePerSecond;
    protected float baseSpread;
    /**
     * A negative level makes PlayerWeaponSet.fallBackToUsableWeapon pass over this weapon.
     */
    protected int level;
    protected int ammo;
    protected int maxAmmo;
    protected int baseAmmo;
    protected int ammoPerPickup;
    protected GameScene scene;

    public Weapon(final GameScene scene) {
        this.fireInterval = 0.0f;
        this.damage = 0.0f;
        this.damagePerSecond = 0.0f;
        this.shotLifetime = 0.0f;
        this.spread = 0.0f;
        this.shotSpeed = 0.0f;
        this.cooldown = 0.0f;
        this.baseDamage = 0.0f;
        this.baseFireInterval = 0.0f;
        this.baseDamagePerSecond = 0.0f;
        this.baseSpread = 0.0f;
        this.level = 1;
        // Starts full: ammo equals maxAmmo.
        this.ammo = 1000;
        this.maxAmmo = 1000;
        this.baseAmmo = 1000;
        // At the defaults, ten pickups refill an empty weapon: 0 + 10 * 100 = 1000.
        this.ammoPerPickup = 100;
        this.scene = scene;
    }

    /**
     * Adds one ammoPerPickup and clamps at maxAmmo, e.g. 950 + 100 gives 1000.
     */
    public void addAmmo() {
        this.ammo += this.ammoPerPickup;
        if (this.ammo >= this.maxAmmo) {
            this.ammo = this.maxAmmo;
        }
    }

    public float getSpread() {
        return this.spread;
    }

    public float getShotLifetime() {
        return this.shotLifetime;
    }

    public int getAmmo() {
        return this.ammo;
    }

    public float getDamage() {
        return this.damage;
    }

    public float getDamagePerSecond() {
        return this.damagePerSecond;
    }

    public int getLevel() {
        return this.level;
    }

    public float getShotSpeed() {
        return this.shotSpeed;
    }

    public int getMaxAmmo() {
        return this.maxAmmo;
    }

    public float getFireInterval() {
        return this.fireInterval;
    }

    /**
     * Clamps at zero; a negative amount raises ammo with no cap.
     */
    public void useAmmo(final int amount) {
        this.ammo -= amount;
        if (this.ammo < 0) {
            this.ammo = 0;
        }
    }

    /**
     * No-op here; with cooldown never raised, a set's check passes on every call.
     */
    public void fire(final float[] muzzle, final float heading) {
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    /**
     * PlayerWeaponSet passes 0 on selection and on exhaustion; other states go only to the laser.
     */
    public void stopFiring(final int state) {
    }

    public void tick(final float dt) {
        // Counts down only while positive and clamps the overshoot, e.g. 0.3 with dt 0.5 gives
        // -0.2 and then 0, so the sets' zero test is met.
        if (this.cooldown > 0.0f) {
            this.cooldown -= dt;
            if (this.cooldown < 0.0f) {
                this.cooldown = 0.0f;
            }
        }
    }
}
