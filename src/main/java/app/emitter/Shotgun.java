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
        x = width = 20F;
        angle = 0.0F;
        height = spin = 0.65F;
        scale = 0.4F;
        alpha = depth = 35F;
        rotation = 1100F;
        duration = capacity = threshold = 70;
        step = 20;
    }

    @Override
    public void setMode(int mode)
    {
        super.setMode(mode);
        x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
        height = spin * (1.0F - (float) this.mode * 0.02F);
        alpha = depth - (float) mode * 0.5F;
        // One extra fume per mode. For example, mode 3 fires 8 fumes per shot and gives duration
        // 70 + 30 = 100.
        count = 5 + this.mode;
        duration = capacity = threshold + 10 * this.mode;
    }

    @Override
    public void apply(float pos[], float r)
    {
        remaining = height;
        for (int i = 0; i < count; i++)
            scene.getSpawner().spawnShotgunPellet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));

        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playShotgunShot();
        duration--;
        // Recoil pushes the player opposite to the firing heading.
        scene.movePlayer(2.0F, r - 180F);
    }
}
