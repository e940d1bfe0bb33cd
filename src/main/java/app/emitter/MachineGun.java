/*
 * Player weapon that fires one bullet per shot. The constructor sets the base stats. setLevel
 * rescales damage, interval and spread from those bases. fire spawns a bullet turned by a random
 * amount within the spread, plus smoke, flash and a pistol sound. It leaves ammo unchanged.
 */
package app.emitter;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class MachineGun extends PlayerWeapon
{

    public MachineGun(GameScene scene)
    {
        super(scene);
        damage = baseDamage = 25F;
        baseDamagePerSecond = 0.0F;
        fireInterval = baseFireInterval = 0.25F;
        shotLifetime = 1.0F;
        spread = baseSpread = 12F;
        shotSpeed = 700F;
    }

    @Override
    public void setLevel(int level)
    {
        super.setLevel(level);
        // For example, level 1 gives damage = 25 * 1.2 * 0.98 = 29.4 and spread = 12 - 0.7 = 11.3.
        damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
        // The interval shrinks 2% per level, so level 1 gives 0.25 * 0.98 = 0.245.
        fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
        spread = baseSpread - (float) level * 0.7F;
    }

    @Override
    public void fire(float pos[], float r)
    {
        cooldown = fireInterval;
        // The bullet's heading is r plus the random spread offset.
        scene.getSpawner().spawnMachineGunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playPistolShot();
        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
    }
}
