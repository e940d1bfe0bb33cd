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

    public final int type;

    public Launcher(GameScene scene, int idx)
    {
        super(scene);
        type = idx;
        switch (type)
        {
            case 1:
                x = width = 720F;
                angle = 0.0F;
                height = spin = 0.9F;
                scale = 0.7F;
                alpha = depth = 8F;
                rotation = 1050F;
                duration = capacity = threshold = 70;
                step = 15;
                break;

            case 2:
                x = width = 450F;
                angle = 0.0F;
                height = spin = 0.25F;
                scale = 0.7F;
                alpha = depth = 15F;
                rotation = 1050F;
                duration = capacity = threshold = 180;
                step = 70;
                break;

            case 3:
                x = width = 300F;
                angle = 0.0F;
                height = spin = 0.125F;
                scale = 3.5F;
                alpha = depth = 10F;
                rotation = 460F;
                duration = capacity = threshold = 250;
                step = 50;
                break;

            default:
                x = width = 0.0F;
                angle = 1111.1111F;
                height = spin = 0.1F;
                scale = 0.8F;
                alpha = depth = 0.0F;
                rotation = 1400F;
                duration = capacity = threshold = 350;
                step = 80;
                break;
        }
    }

    @Override
    public void setMode(int mode)
    {
        switch (type)
        {
            // Type 0 scales y from angle instead of x and leaves alpha untouched. With angle
            // 1111.1111 and mode 1, y = 1111.1111 * 1.2 * 0.98, about 1306.67.
            case 0:
                super.setMode(mode);
                y = angle * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
                height = spin * (1.0F - (float) this.mode * 0.02F);
                duration = capacity = 70 * this.mode + threshold;
                break;

            case 1:
                super.setMode(mode);
                // Growth is 1 + 0.2·mode and shrink is 1 - 0.02·mode. For type 1 at mode 2, x =
                // 720 * 1.4 * 0.96 = 967.68, and duration = 15*2 + 70 = 100.
                x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
                height = spin * (1.0F - (float) this.mode * 0.02F);
                alpha = depth - (float) mode * 0.5F;
                duration = capacity = 15 * this.mode + threshold;
                break;

            case 2:
                super.setMode(mode);
                x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
                height = spin * (1.0F - (float) this.mode * 0.02F);
                alpha = depth - (float) mode * 0.7F;
                duration = capacity = 40 * this.mode + threshold;
                break;

            default:
                super.setMode(mode);
                x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
                height = spin * (1.0F - (float) this.mode * 0.02F);
                // Subtracting mode * 0 keeps alpha equal to depth at every mode.
                alpha = depth - (float) mode * 0.0F;
                duration = capacity = 45 * this.mode + threshold;
                break;
        }
    }

    @Override
    public void apply(float pos[], float r)
    {
        switch (type)
        {
            case 0:
                remaining = height;
                scene.getSpawner().spawnBlasterBullet(pos[0], pos[1], r);
                scene.activity.sounds.playBlasterShot();
                // Each shot uses up one unit of duration.
                duration--;
                break;

            case 1:
                remaining = height;
                scene.getSpawner().spawnCannonBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
                // The loop condition calls randomInt on every pass, so the ember count is not
                // fixed when the loop starts.
                for (int i = 0; i < 3 + ColorParser.randomInt(4); i++)
                {
                    ScaledSprite ember = scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                    ember.setX(ember.getX() + ColorParser.randomSpread(20F));
                    ember.setY(ember.getY() + ColorParser.randomSpread(20F));
                }

                scene.activity.sounds.playCannonShot();
                // r - 180 is the heading opposite the shot, so the player is pushed backwards.
                scene.movePlayer(2.0F, r - 180F);
                duration--;
                break;

            case 2:
                remaining = height;
                scene.getSpawner().spawnClusterGunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
                for (int i = 0; i < 3 + ColorParser.randomInt(4); i++)
                {
                    ScaledSprite ember = scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                    ember.setX(ember.getX() + ColorParser.randomSpread(20F));
                    ember.setY(ember.getY() + ColorParser.randomSpread(20F));
                }

                scene.activity.sounds.playClusterGunShot();
                scene.movePlayer(2.0F, -180F + r + ColorParser.randomSpread(5F));
                duration--;
                break;

            default:
                remaining = height;
                scene.getSpawner().spawnRocketBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
                scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
                scene.activity.sounds.playRocketShot();
                duration--;
                break;
        }
    }
}
