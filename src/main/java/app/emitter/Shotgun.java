/*
 * Player weapon that fires a spread of pellets per shot. Each fire spawns count pellets, each with
 * its own random offset within the spread. It adds one flash, one smoke puff and a sound, and uses
 * one ammo however many pellets fly. setLevel rebuilds damage, interval, spread, pellet count and
 * ammo from the base values, and resets ammo to the new maximum.
 */
package app.emitter;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class Shotgun extends PlayerWeapon
{

    private int count;

    public Shotgun(GameScene scene)
    {
        super(scene);
        count = 5;
        damage = baseDamage = 20F;
        baseDamagePerSecond = 0.0F;
        fireInterval = baseFireInterval = 0.65F;
        shotLifetime = 0.4F;
        spread = baseSpread = 35F;
        shotSpeed = 1100F;
        ammo = maxAmmo = baseAmmo = 70;
        ammoPerPickup = 20;
    }

    @Override
    public void setLevel(int level)
    {
        super.setLevel(level);
        // Level 2 gives damage 20 * 1.4 * 0.96 = 26.88.
        damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
        // Level 2 gives 0.65 * 0.96 = 0.624.
        fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
        spread = baseSpread - (float) level * 0.5F;
        // One extra pellet per level. For example, level 3 fires 8 pellets per shot and gives ammo
        // 70 + 30 = 100.
        count = 5 + this.level;
        ammo = maxAmmo = baseAmmo + 10 * this.level;
    }

    @Override
    public void fire(float pos[], float r)
    {
        cooldown = fireInterval;
        // Each pellet draws its own offset, so the pellets fan out.
        for (int i = 0; i < count; i++)
            scene.getSpawner().spawnShotgunPellet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));

        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playShotgunShot();
        // One ammo per shot, not per pellet.
        ammo--;
        // Recoil pushes the player opposite to the firing heading.
        scene.movePlayer(2.0F, r - 180F);
    }
}
