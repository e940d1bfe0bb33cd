package app.emitter;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class Minigun extends PlayerWeapon
{

    private float minAlpha;
    private float elapsed;

    public Minigun(GameScene scene)
    {
        super(scene);
        minAlpha = 0.03F;
        elapsed = 0.0F;
        x = width = 25F;
        angle = 0.0F;
        height = spin = 0.045F;
        scale = 0.75F;
        alpha = depth = 35F;
        rotation = 1200F;
        duration = capacity = threshold = 400;
        step = 150;
    }

    @Override
    public float getHeight()
    {
        return height;
    }

    @Override
    public void setMode(int mode)
    {
        super.setMode(mode);
        x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
        // The floor that tick clamps to becomes the mode-scaled base height. For example, mode 1
        // gives 0.045 * 0.98 = 0.0441. Before any setMode, the floor is 0.03.
        minAlpha = (height = spin * (1.0F - (float) this.mode * 0.02F));
        alpha = depth - (float) mode * 0.5F;
        duration = capacity = threshold + 100 * this.mode;
    }

    @Override
    public void apply(float pos[], float r)
    {
        remaining = height;
        // Restarting elapsed makes tick shrink height again after each shot.
        elapsed = 0.0F;
        scene.getSpawner().spawnMinigunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playMinigunShot();
        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
        duration--;
    }

    @Override
    public void tick(float seconds)
    {
        super.tick(seconds);
        elapsed += seconds;
        // Shortly after a shot, height falls by 80% per second down to minAlpha. Later it grows
        // back by 80% per second, capped at 0.5. When elapsed equals the bound exactly, neither
        // branch runs.
        if (elapsed < height + 2.0F * seconds)
        {
            height -= 0.8F * height * seconds;
            if (height < minAlpha)
                height = minAlpha;
        }
        else if (elapsed > height + 2.0F * seconds && (height += 0.8F * height * seconds) > 0.5F)
            height = 0.5F;
        // Capping elapsed keeps it from growing without limit between shots.
        if (elapsed > 1.0F)
            elapsed = 1.0F;
    }
}
