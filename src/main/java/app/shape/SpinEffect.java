package app.shape;

import app.scene.GameScene;

import app.sprite.ParticleSpawner;

import game.effect.EnemyWeapon;

public class SpinEffect extends EnemyWeapon
{

    /**
     * Type 0 only scales x in setMode and skips apply, while every other type fires.
     */
    public final int type;
    private float amplitude;

    public SpinEffect(GameScene scene, int idx)
    {
        super(scene);
        amplitude = 5F;
        type = idx;
        switch (type)
        {
        case 1:
            x = width = 1.0F;
            y = angle = 0.0F;
            height = spin = 0.2F;
            scale = 0.0F;
            alpha = depth = 0.0F;
            rotation = 0.0F;
            break;

        default:
            x = width = 90F;
            angle = 0.0F;
            height = spin = 0.0F;
            scale = 0.0F;
            alpha = depth = 0.0F;
            rotation = 0.0F;
            break;
        }
    }

    @Override
    public void setMode(int mode)
    {
        switch (type)
        {
        case 0:
            super.setMode(mode);
            // Type 0 leaves height unchanged and applies no decay.
            x = width * ramp[this.mode - 1];
            break;

        default:
            super.setMode(mode);
            x = width * ramp[this.mode - 1] * decay[this.mode - 1];
            height = spin * decay[this.mode - 1];
            break;
        }
    }

    @Override
    public void apply(float pos[], float r)
    {
        switch (type)
        {
        default:
            remaining = height;
            scene.activity.sounds.playQuadShot();
            scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
            scene.getPlayer().reduceHealth(x);
            ParticleSpawner sp = scene.getSpawner();
            // Offset is (-sin r, cos r) times amplitude, with r in degrees. For example, r = 0
            // puts the shard 5 along y, and r = 90 puts it 5 back along x.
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
