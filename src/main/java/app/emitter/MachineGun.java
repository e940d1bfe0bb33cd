package app.emitter;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class MachineGun extends PlayerWeapon
{

    public MachineGun(GameScene scene)
    {
        super(scene);
        x = width = 25F;
        angle = 0.0F;
        height = spin = 0.25F;
        scale = 1.0F;
        alpha = depth = 12F;
        rotation = 700F;
    }

    @Override
    public void setMode(int mode)
    {
        super.setMode(mode);
        // For example, mode 1 gives x = 25 * 1.2 * 0.98 = 29.4 and alpha = 12 - 0.7 = 11.3.
        x = width * (1.0F + (float) this.mode * 0.2F) * (1.0F - (float) this.mode * 0.02F);
        height = spin * (1.0F - (float) this.mode * 0.02F);
        alpha = depth - (float) mode * 0.7F;
    }

    @Override
    public void apply(float pos[], float r)
    {
        remaining = height;
        scene.getSpawner().spawnMachineGunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getAlpha()));
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playPistolShot();
        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
    }
}
