package app.emitter;

import app.hazard.LaserBeam;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class Laser extends PlayerWeapon
{

    /**
     * Guards against spawning a second beam while one is live. Only onActivate clears it.
     */
    private boolean active;
    private LaserBeam beam;

    public Laser(GameScene scene)
    {
        super(scene);
        active = false;
        x = width = 0.0F;
        angle = 1700F;
        height = spin = 0.0F;
        scale = 0.0F;
        alpha = depth = 12F;
        rotation = 0.0F;
        duration = capacity = threshold = 20000;
        step = 5000;
    }

    @Override
    public void setMode(int mode)
    {
        super.setMode(mode);
        y = angle * (1.0F + (float) this.mode * 0.2F);
        // For example, mode 2 gives duration 20000 + 2500*2 = 25000.
        duration = capacity = threshold + 2500 * this.mode;
    }

    @Override
    public void onActivate(int mode)
    {
        // Expires the live beam and clears active, so the next apply spawns a fresh one.
        if (active && beam != null)
        {
            beam.onExpire();
            active = false;
            scene.activity.sounds.stopLaserShot();
        }
    }

    @Override
    public void apply(float pos[], float r)
    {
        if (!active)
        {
            beam = scene.getSpawner().spawnLaserBeam(pos[0], pos[1], r);
            active = true;
            scene.activity.sounds.startLaserShot();
            ColorParser.randomInt(360);
        }
        if (active && beam != null)
        {
            beam.setPosition(pos[0], pos[1] - 50F);
            beam.setRotation(r);
            // A higher beam charge pushes the player farther in a random direction. For example,
            // charge 4 gives a distance of 2.
            scene.movePlayer(1.0F + beam.getCharge() / 4F, ColorParser.randomInt(360));
        }
    }
}
