package app.shape;

import app.scene.GameScene;

import app.fluid.RocketTankBullet;

import app.util.ColorParser;

import game.effect.EnemyWeapon;

public class EnemyGun extends EnemyWeapon
{

    /**
     * Selects both the preset in the constructor and the branch in setMode and apply.
     */
    public final int type;

    public EnemyGun(GameScene scene, int idx)
    {
        super(scene);
        type = idx;
        switch (type)
        {
            // Sets different fields per type: types 2 and 4 set only y through angle, and types 5
            // and the default never set y.
            case 1:
                x = width = 100F;
                y = angle = 0.0F;
                height = 2.5F;
                spin = 2.5F;
                scale = 1.0F;
                alpha = depth = 5F;
                rotation = 650F;
                break;

            case 2:
                x = width = 0.0F;
                y = angle = 50F;
                height = spin = 0.0F;
                scale = 0.0F;
                alpha = depth = 0.0F;
                rotation = 0.0F;
                break;

            case 3:
                x = width = 300F;
                y = angle = 0.0F;
                height = 4.5F;
                spin = 4.5F;
                scale = 1.0F;
                alpha = depth = 5F;
                rotation = 500F;
                break;

            case 4:
                x = width = 0.0F;
                y = angle = 70F;
                height = spin = 0.0F;
                scale = 0.0F;
                alpha = depth = 0.0F;
                rotation = 0.0F;
                break;

            case 5:
                x = width = 40F;
                angle = 0.0F;
                height = 2.0F;
                spin = 2.0F;
                scale = 1.0F;
                alpha = depth = 12F;
                rotation = 650F;
                break;

            default:
                x = width = 6F;
                angle = 0.0F;
                height = 0.6F;
                spin = 0.6F;
                scale = 1.0F;
                alpha = depth = 15F;
                rotation = 650F;
                break;
        }
    }

    @Override
    public void setMode(int mode)
    {
        // super.setMode must run first because ramp and decay are indexed with this.mode - 1, so
        // this.mode must be at least 1.
        switch (type)
        {
            case 1:
                super.setMode(mode);
                x = width * ramp[this.mode - 1] * decay[this.mode - 1];
                height = spin * decay[this.mode - 1];
                // alpha uses the argument mode rather than this.mode. For example, depth 5 with
                // mode 2 gives alpha 4.
                alpha = depth - (float) mode * 0.5F;
                break;

            case 2:
                super.setMode(mode);
                y = angle * ramp[this.mode - 1];
                break;

            case 3:
                super.setMode(mode);
                x = width * ramp[this.mode - 1] * decay[this.mode - 1];
                height = spin * decay[this.mode - 1];
                alpha = depth - (float) mode * 0.5F;
                break;

            case 4:
                super.setMode(mode);
                y = angle * ramp[this.mode - 1];
                break;

            case 5:
                super.setMode(mode);
                x = width * ramp[this.mode - 1] * decay[this.mode - 1];
                height = spin * decay[this.mode - 1];
                alpha = depth - (float) mode * 1.0F;
                break;

            default:
                super.setMode(mode);
                x = width * ramp[this.mode - 1] * decay[this.mode - 1];
                height = spin * decay[this.mode - 1];
                alpha = depth - (float) mode * 1.0F;
                break;
        }
    }

    @Override
    public void apply(float pos[], float r)
    {
        // Types 2 and 4 have no case here, so apply does nothing for them.
        switch (type)
        {
            case 0:
                remaining = height;
                scene.getSpawner().spawnEnemyBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha())).attach(this);
                scene.activity.sounds.playCarShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;

            case 1:
                remaining = height;
                scene.getSpawner().spawnHeavyTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha())).attach(this);
                scene.activity.sounds.playTankShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;

            case 3:
                remaining = height;
                RocketTankBullet trace = scene.getSpawner().spawnRocketTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
                // scale is the distance from pos to the player's centre divided by rotation. For
                // example, a distance of 250 with rotation 500 gives scale 0.5.
                scale = (float)Math.sqrt(Math.pow(scene.getPlayer().getCenterX() - pos[0], 2D) + Math.pow(scene.getPlayer().getCenterY() - pos[1], 2D)) / rotation;
                trace.attach(this);
                scene.activity.sounds.playRocketTankShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                break;

            case 5:
                remaining = height;
                scene.getSpawner().spawnTankBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha())).attach(this);
                scene.activity.sounds.playTankShot();
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
                break;
        }
    }
}
