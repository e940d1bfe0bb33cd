package app.emitter;

import app.hazard.LaserBeam;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class Laser extends PlayerWeapon
{

    /**
     * Guards against spawning a second beam while one is live. Only stopFiring clears it.
     */
    private boolean active;
    private LaserBeam beam;

    public Laser(GameScene scene)
    {
        super(scene);
        active = false;
        damage = baseDamage = 0.0F;
        baseDamagePerSecond = 1700F;
        fireInterval = baseFireInterval = 0.0F;
        shotLifetime = 0.0F;
        spread = baseSpread = 12F;
        shotSpeed = 0.0F;
        ammo = maxAmmo = baseAmmo = 20000;
        ammoPerPickup = 5000;
    }

    @Override
    public void setLevel(int level)
    {
        super.setLevel(level);
        damagePerSecond = baseDamagePerSecond * (1.0F + (float) this.level * 0.2F);
        // For example, level 2 gives ammo 20000 + 2500*2 = 25000.
        ammo = maxAmmo = baseAmmo + 2500 * this.level;
    }

    @Override
    public void stopFiring(int state)
    {
        // Expires the live beam and clears active, so the next fire spawns a fresh one.
        if (active && beam != null)
        {
            beam.onExpire();
            active = false;
            scene.activity.sounds.stopLaserShot();
        }
    }

    @Override
    public void fire(float pos[], float r)
    {
        if (!active)
        {
            beam = scene.getSpawner().spawnLaserBeam(pos[0], pos[1], r);
            active = true;
            scene.activity.sounds.startLaserShot();
            ColorParser.randomInt(360);
        }
        if (active && beam != null)
        {
            beam.setPosition(pos[0], pos[1] - 50F);
            beam.setRotation(r);
            // A higher beam charge pushes the player farther in a random direction. For example,
            // charge 4 gives a distance of 2.
            scene.movePlayer(1.0F + beam.getCharge() / 4F, ColorParser.randomInt(360));
        }
    }
}
