/*
 * A player weapon whose type, fixed at construction, picks one of four presets for damage, fire
 * interval, shot life, spread, shot speed and ammo. setLevel rescales these from the base values
 * for that type. fire resets the cooldown, spawns that type's bullet through the spawner, plays
 * the matching sound and spends one ammo, and types 1 and 2 also puff muzzle smoke and push the
 * player. The constructor's default preset serves type 0 and any unlisted value, while setLevel
 * and fire single out 0 and send other unlisted values to their default branches.
 */
package app.emitter;

import app.scene.GameScene;

import app.sprite.ScaledSprite;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

/**
 * type selects the preset. Any value other than 1, 2 or 3 falls to the default preset, which type
 * 0 uses.
 */
public class Launcher extends PlayerWeapon
{

    /**
     * Read by setLevel and fire on every call to choose the branch.
     */
    public final int type;

    public Launcher(GameScene scene, int idx)
    {
        super(scene);
        type = idx;
        switch (type)
        {
            // Type 1 fires the cannon shell; an interval of .9s means a little over one shot per
            // second.
            case 1:
                damage = baseDamage = 720F;
                baseDamagePerSecond = 0.0F;
                fireInterval = baseFireInterval = 0.9F;
                shotLifetime = 0.7F;
                spread = baseSpread = 8F;
                shotSpeed = 1050F;
                ammo = maxAmmo = baseAmmo = 70;
                ammoPerPickup = 15;
                break;

            case 2:
                damage = baseDamage = 450F;
                baseDamagePerSecond = 0.0F;
                fireInterval = baseFireInterval = 0.25F;
                shotLifetime = 0.7F;
                spread = baseSpread = 15F;
                shotSpeed = 1050F;
                ammo = maxAmmo = baseAmmo = 180;
                ammoPerPickup = 70;
                break;

            case 3:
                damage = baseDamage = 300F;
                baseDamagePerSecond = 0.0F;
                fireInterval = baseFireInterval = 0.125F;
                shotLifetime = 3.5F;
                spread = baseSpread = 10F;
                shotSpeed = 460F;
                ammo = maxAmmo = baseAmmo = 250;
                ammoPerPickup = 50;
                break;

            // Damage is 0 here because the rate lives in baseDamagePerSecond, which setLevel's
            // case 0 scales. With no spread and a .1s interval, this gives ten straight shots per
            // second.
            default:
                damage = baseDamage = 0.0F;
                baseDamagePerSecond = 1111.1111F;
                fireInterval = baseFireInterval = 0.1F;
                shotLifetime = 0.8F;
                spread = baseSpread = 0.0F;
                shotSpeed = 1400F;
                ammo = maxAmmo = baseAmmo = 350;
                ammoPerPickup = 80;
                break;
        }
    }

    @Override
    public void setLevel(int level)
    {
        switch (type)
        {
            // Type 0 scales damagePerSecond from baseDamagePerSecond instead of damage and leaves
            // spread untouched. With baseDamagePerSecond 1111.1111 and level 1, damagePerSecond =
            // 1111.1111 * 1.2 * 0.98, about 1306.67.
            case 0:
                super.setLevel(level);
                damagePerSecond = baseDamagePerSecond * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
                fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
                // Ammo grows by 70 per level, so level 1 gives 420.
                ammo = maxAmmo = 70 * this.level + baseAmmo;
                break;

            case 1:
                super.setLevel(level);
                // Growth is 1 + 0.2·level and shrink is 1 - 0.02·level. For type 1 at level 2,
                // damage = 720 * 1.4 * 0.96 = 967.68, and ammo = 15*2 + 70 = 100.
                damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
                fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
                // Spread narrows by 0.5 degrees per level; at level 2 it is 8 - 1 = 7.
                spread = baseSpread - (float) level * 0.5F;
                ammo = maxAmmo = 15 * this.level + baseAmmo;
                break;

            case 2:
                super.setLevel(level);
                damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
                fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
                // At level 2 the spread narrows to 15 - 1.4 = 13.6.
                spread = baseSpread - (float) level * 0.7F;
                ammo = maxAmmo = 40 * this.level + baseAmmo;
                break;

            default:
                super.setLevel(level);
                damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
                // For type 3 at level 5, the interval is .125 * .9 = .1125s and ammo is 45*5 + 250
                // = 475.
                fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F);
                // Subtracting level * 0 keeps spread equal to baseSpread at every level.
                spread = baseSpread - (float) level * 0.0F;
                ammo = maxAmmo = 45 * this.level + baseAmmo;
                break;
        }
    }

    @Override
    public void fire(float pos[], float r)
    {
        switch (type)
        {
            case 0:
                // Every branch sets cooldown to the level-scaled interval before spawning.
                cooldown = fireInterval;
                // Type 0 fires exactly along r with no random offset, which matches its
                // zero-spread preset.
                scene.getSpawner().spawnBlasterBullet(pos[0], pos[1], r);
                scene.activity.sounds.playBlasterShot();
                // Each shot uses up one unit of ammo.
                ammo--;
                break;

            case 1:
                cooldown = fireInterval;
                // The shell leaves along r plus a random offset bounded by getSpread().
                scene.getSpawner().spawnCannonBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
                // The loop condition calls randomInt on every pass, so the muzzle-smoke count is
                // not fixed when the loop starts.
                for (int i = 0; i < 3 + ColorParser.randomInt(4); i++)
                {
                    ScaledSprite muzzleSmoke = scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                    // Each puff is nudged up to 20 px on each axis so that the puffs do not stack
                    // on the muzzle.
                    muzzleSmoke.setX(muzzleSmoke.getX() + ColorParser.randomSpread(20F));
                    muzzleSmoke.setY(muzzleSmoke.getY() + ColorParser.randomSpread(20F));
                }

                scene.activity.sounds.playCannonShot();
                // r - 180 is the heading opposite the shot, so the player is pushed backwards.
                scene.movePlayer(2.0F, r - 180F);
                ammo--;
                break;

            case 2:
                cooldown = fireInterval;
                scene.getSpawner().spawnClusterGunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
                for (int i = 0; i < 3 + ColorParser.randomInt(4); i++)
                {
                    ScaledSprite muzzleSmoke = scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                    muzzleSmoke.setX(muzzleSmoke.getX() + ColorParser.randomSpread(20F));
                    muzzleSmoke.setY(muzzleSmoke.getY() + ColorParser.randomSpread(20F));
                }

                scene.activity.sounds.playClusterGunShot();
                // The push points opposite the shot with up to 5 degrees of wobble, unlike type
                // 1's exact reverse.
                scene.movePlayer(2.0F, -180F + r + ColorParser.randomSpread(5F));
                ammo--;
                break;

            default:
                cooldown = fireInterval;
                // Rockets and any other type land here: one bullet, a single smoke puff, and no
                // push on the player.
                scene.getSpawner().spawnRocketBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.activity.sounds.playRocketShot();
                ammo--;
                break;
        }
    }
}
