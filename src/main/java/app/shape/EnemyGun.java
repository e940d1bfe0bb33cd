/*
 * Sets up and fires an enemy weapon chosen by an integer type. The constructor loads a fixed
 * preset into both the live and base fields. setLevel calls the parent's setLevel, then rebuilds
 * the live values from the base ones using the ramp and decay tables at this.level - 1. fire
 * resets the cooldown and, for the types it handles, spawns a type-specific bullet, sound and
 * muzzle effects at pos, aimed at r plus a random spread.
 */
package app.shape;

import app.scene.GameScene;

import app.fluid.RocketTankBullet;

import app.util.ColorParser;

import game.effect.EnemyWeapon;

public class EnemyGun extends EnemyWeapon
{

    /**
     * Selects both the preset in the constructor and the branch in setLevel and fire.
     */
    public final int type;

    /**
     * Each preset sets the base fields as well as the live ones, because setLevel always rebuilds
     * from the base values. Calling it twice with the same level therefore gives the same result
     * instead of stacking.
     */
    public EnemyGun(GameScene scene, int idx)
    {
        super(scene);
        type = idx;
        switch (type)
        {
            // Sets different fields per type: types 2 and 4 set only damagePerSecond through
            // baseDamagePerSecond, and types 5 and the default never set damagePerSecond.
            case 1:
                damage = baseDamage = 100F;
                damagePerSecond = baseDamagePerSecond = 0.0F;
                fireInterval = 2.5F;
                baseFireInterval = 2.5F;
                shotLifetime = 1.0F;
                spread = baseSpread = 5F;
                shotSpeed = 650F;
                break;

            case 2:
                damage = baseDamage = 0.0F;
                damagePerSecond = baseDamagePerSecond = 50F;
                fireInterval = baseFireInterval = 0.0F;
                shotLifetime = 0.0F;
                spread = baseSpread = 0.0F;
                shotSpeed = 0.0F;
                break;

            case 3:
                damage = baseDamage = 300F;
                damagePerSecond = baseDamagePerSecond = 0.0F;
                fireInterval = 4.5F;
                baseFireInterval = 4.5F;
                shotLifetime = 1.0F;
                spread = baseSpread = 5F;
                shotSpeed = 500F;
                break;

            case 4:
                damage = baseDamage = 0.0F;
                damagePerSecond = baseDamagePerSecond = 70F;
                fireInterval = baseFireInterval = 0.0F;
                shotLifetime = 0.0F;
                spread = baseSpread = 0.0F;
                shotSpeed = 0.0F;
                break;

            case 5:
                damage = baseDamage = 40F;
                baseDamagePerSecond = 0.0F;
                fireInterval = 2.0F;
                baseFireInterval = 2.0F;
                shotLifetime = 1.0F;
                spread = baseSpread = 12F;
                shotSpeed = 650F;
                break;

            // Type 0 lands here, along with any type that has no case of its own, so type 0's
            // EnemyBullet shots use 6 damage every 0.6 seconds with spread 15.
            default:
                damage = baseDamage = 6F;
                baseDamagePerSecond = 0.0F;
                fireInterval = 0.6F;
                baseFireInterval = 0.6F;
                shotLifetime = 1.0F;
                spread = baseSpread = 15F;
                shotSpeed = 650F;
                break;
        }
    }

    @Override
    public void setLevel(int level)
    {
        // super.setLevel must run first because ramp and decay are indexed with this.level - 1, so
        // this.level must be at least 1.
        switch (type)
        {
            case 1:
                super.setLevel(level);
                // Damage and fireInterval are both multiplied by the same decay entry, so the
                // decay cancels in damage divided by interval. The sustained rate changes only
                // with ramp: with baseDamage 100 and baseFireInterval 2.5 it is 40 times
                // ramp[this.level - 1].
                damage = baseDamage * ramp[this.level - 1] * decay[this.level - 1];
                fireInterval = baseFireInterval * decay[this.level - 1];
                // spread uses the argument level rather than this.level. For example, baseSpread 5
                // with level 2 gives spread 4.
                spread = baseSpread - (float) level * 0.5F;
                break;

            case 2:
                super.setLevel(level);
                // Types 2 and 4 scale only damagePerSecond; damage and fireInterval keep the 0 set
                // by the constructor.
                damagePerSecond = baseDamagePerSecond * ramp[this.level - 1];
                break;

            case 3:
                super.setLevel(level);
                damage = baseDamage * ramp[this.level - 1] * decay[this.level - 1];
                fireInterval = baseFireInterval * decay[this.level - 1];
                spread = baseSpread - (float) level * 0.5F;
                break;

            case 4:
                super.setLevel(level);
                damagePerSecond = baseDamagePerSecond * ramp[this.level - 1];
                break;

            case 5:
                super.setLevel(level);
                damage = baseDamage * ramp[this.level - 1] * decay[this.level - 1];
                fireInterval = baseFireInterval * decay[this.level - 1];
                // Types 5 and the default narrow spread by 1 per level rather than 0.5. For
                // example, type 5 at level 3 gives 12 - 3 = 9, and the default at level 2 gives 15
                // - 2 = 13.
                spread = baseSpread - (float) level * 1.0F;
                break;

            default:
                super.setLevel(level);
                damage = baseDamage * ramp[this.level - 1] * decay[this.level - 1];
                fireInterval = baseFireInterval * decay[this.level - 1];
                spread = baseSpread - (float) level * 1.0F;
                break;
        }
    }

    @Override
    public void fire(float pos[], float r)
    {
        // Types 2 and 4 have no case here, so fire does nothing for them.
        switch (type)
        {
            case 0:
                // Each firing case first copies the current fireInterval, as last set by setLevel,
                // into cooldown, and only then spawns anything.
                cooldown = fireInterval;
                // The heading is r plus a random offset drawn from getSpread(). The new bullet is
                // then handed this weapon through attach.
                scene.getSpawner().spawnEnemyBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread())).attach(this);
                scene.activity.sounds.playCarShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;

            case 1:
                cooldown = fireInterval;
                // Type 1 differs from type 5 only in the bullet it spawns; both play the tank shot
                // sound and spawn smoke and flash.
                scene.getSpawner().spawnHeavyTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread())).attach(this);
                scene.activity.sounds.playTankShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;

            case 3:
                cooldown = fireInterval;
                // The bullet is held in a local so that shotLifetime can be recomputed before
                // bullet.attach(this) runs. Type 3's preset shotSpeed of 500 keeps the division
                // defined.
                RocketTankBullet bullet = scene.getSpawner().spawnRocketTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
                // shotLifetime is the distance from pos to the player's centre divided by
                // shotSpeed. For example, a distance of 250 with shotSpeed 500 gives shotLifetime
                // 0.5.
                shotLifetime = (float)Math.sqrt(Math.pow(scene.getPlayer().getCenterX() - pos[0], 2D) + Math.pow(scene.getPlayer().getCenterY() - pos[1], 2D)) / shotSpeed;
                bullet.attach(this);
                scene.activity.sounds.playRocketTankShot();
                // Type 3 spawns muzzle smoke but no muzzle flash, unlike types 0, 1 and 5.
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                break;

            case 5:
                cooldown = fireInterval;
                scene.getSpawner().spawnTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread())).attach(this);
                scene.activity.sounds.playTankShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;
        }
    }
}
