package app.shape;

import app.scene.GameScene;

import app.sprite.Spawner;

import game.effect.EnemyWeapon;

public class DirectHitWeapon extends EnemyWeapon
{

    /**
     * Type 0 only scales damage in setLevel and skips fire, while every other type fires.
     */
    public final int type;
    private float amplitude;

    public DirectHitWeapon(GameScene scene, int idx)
    {
        super(scene);
        amplitude = 5F;
        type = idx;
        switch (type)
        {
        case 1:
            damage = baseDamage = 1.0F;
            damagePerSecond = baseDamagePerSecond = 0.0F;
            fireInterval = baseFireInterval = 0.2F;
            shotLifetime = 0.0F;
            spread = baseSpread = 0.0F;
            shotSpeed = 0.0F;
            break;

        default:
            damage = baseDamage = 90F;
            baseDamagePerSecond = 0.0F;
            fireInterval = baseFireInterval = 0.0F;
            shotLifetime = 0.0F;
            spread = baseSpread = 0.0F;
            shotSpeed = 0.0F;
            break;
        }
    }

    @Override
    public void setLevel(int level)
    {
        switch (type)
        {
        case 0:
            super.setLevel(level);
            // Type 0 leaves fireInterval unchanged and applies no decay.
            damage = baseDamage * ramp[this.level - 1];
            break;

        default:
            super.setLevel(level);
            damage = baseDamage * ramp[this.level - 1] * decay[this.level - 1];
            fireInterval = baseFireInterval * decay[this.level - 1];
            break;
        }
    }

    @Override
    public void fire(float pos[], float r)
    {
        switch (type)
        {
        default:
            cooldown = fireInterval;
            scene.activity.sounds.playQuadShot();
            scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
            scene.getPlayer().reduceHealth(damage);
            Spawner sp = scene.getSpawner();
            // Offset is (-sin r, cos r) times amplitude, with r in degrees. For example, r = 0
            // puts the muzzle flash 5 along y, and r = 90 puts it 5 back along x.
            double dr = amplitude;
            double drads = (float)Math.PI / 180F * r;
            double dv = -Math.sin(drads) * dr;
            dv += pos[0];
            dr = amplitude;
            drads = (float)Math.PI / 180F * r;
            double dw = Math.cos(drads) * dr;
            dw += pos[1];
            sp.spawnMuzzleFlash((float)dv, (float) dw, 0.0F);
            // alternate the side of the offset on each call
            amplitude = -amplitude;
            break;

        case 0:
            break;
        }
    }
}
