package app.emitter;

import app.scene.GameScene;

import app.util.ColorParser;

import game.effect.PlayerWeapon;

public class Minigun extends PlayerWeapon
{

    private float minInterval;
    private float elapsed;

    public Minigun(GameScene scene)
    {
        super(scene);
        minInterval = 0.03F;
        elapsed = 0.0F;
        damage = baseDamage = 25F;
        baseDamagePerSecond = 0.0F;
        fireInterval = baseFireInterval = 0.045F;
        shotLifetime = 0.75F;
        spread = baseSpread = 35F;
        shotSpeed = 1200F;
        ammo = maxAmmo = baseAmmo = 400;
        ammoPerPickup = 150;
    }

    @Override
    public float getFireInterval()
    {
        return fireInterval;
    }

    @Override
    public void setLevel(int level)
    {
        super.setLevel(level);
        damage = baseDamage * (1.0F + (float) this.level * 0.2F) * (1.0F - (float) this.level * 0.02F);
        // The floor that tick clamps to becomes the level-scaled base fireInterval. For example,
        // level 1 gives 0.045 * 0.98 = 0.0441. Before any setLevel, the floor is 0.03.
        minInterval = (fireInterval = baseFireInterval * (1.0F - (float) this.level * 0.02F));
        spread = baseSpread - (float) level * 0.5F;
        ammo = maxAmmo = baseAmmo + 100 * this.level;
    }

    @Override
    public void fire(float pos[], float r)
    {
        cooldown = fireInterval;
        // Restarting elapsed makes tick shrink fireInterval again after each shot.
        elapsed = 0.0F;
        scene.getSpawner().spawnMinigunBullet(pos[0], pos[1], r + ColorParser.randomSpread(getSpread()));
        scene.getSpawner().spawnMuzzleSmoke(pos[0], pos[1], 0.0F);
        scene.activity.sounds.playMinigunShot();
        scene.getSpawner().spawnMuzzleFlash(pos[0], pos[1], 0.0F);
        ammo--;
    }

    @Override
    public void tick(float seconds)
    {
        super.tick(seconds);
        elapsed += seconds;
        // Shortly after a shot, fireInterval falls by 80% per second down to minInterval. Later it
        // grows back by 80% per second, capped at 0.5. When elapsed equals the bound exactly,
        // neither branch runs.
        if (elapsed < fireInterval + 2.0F * seconds)
        {
            fireInterval -= 0.8F * fireInterval * seconds;
            if (fireInterval < minInterval)
                fireInterval = minInterval;
        }
        else if (elapsed > fireInterval + 2.0F * seconds && (fireInterval += 0.8F * fireInterval * seconds) > 0.5F)
            fireInterval = 0.5F;
        // Capping elapsed keeps it from growing without limit between shots.
        if (elapsed > 1.0F)
            elapsed = 1.0F;
    }
}
