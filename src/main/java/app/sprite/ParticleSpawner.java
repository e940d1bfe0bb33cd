package app.sprite;

import app.scene.GameScene;
import app.effects.ExplosionParticle;
import app.effects.SmokePuffParticle;
import app.effects.MuzzleFlashParticle;
import app.effects.FireballParticle;
import app.effects.EmberParticle;
import app.effects.FlashParticle;
import app.effects.GlowParticle;
import app.effects.HitFlashParticle;
import app.effects.SnowflakeParticle;
import app.effects.TrackMarkParticle;
import app.effects.RocketExhaustParticle;
import app.effects.LaserSmokeParticle;
import app.effects.SmokeParticle;
import app.effects.SparkParticle;
import app.effects.SparkStreakParticle;
import app.effects.MuzzleSmokeParticle;
import app.hazard.LaserBeam;
import app.hazard.CannonBullet;
import app.hazard.MinigunBullet;
import app.hazard.MachineGunBullet;
import app.hazard.RocketBullet;
import app.hazard.ClusterFragment;
import app.hazard.ClusterGunBullet;
import app.hazard.ShotgunPellet;
import app.hazard.BlasterBullet;
import app.fluid.EnemyBullet;
import app.fluid.HeavyTankBullet;
import app.fluid.RocketTankBullet;
import app.fluid.TankBullet;
import app.debris.LaserTank;
import app.shrapnel.Quad;
import app.gib.SawTank;
import app.splinter.Tank;
import app.river.RocketTank;
import app.brick.ExplosiveTank;
import app.ice.HeavyTank;
import game.Loot;
import app.target.Enemy;
import app.util.ColorParser;
import game.entity.Car;

/**
 * Factory for particle effects
 */
public class ParticleSpawner {

    /**
     * Each pool is one of four kinds (EffectPool, EnemyPool, ObstaclePool, ProjectilePool) built
     * with an index. The same index is reused across kinds, for example EffectPool 0 and
     * ObstaclePool 0. A pool is therefore identified by its kind together with its index, never by
     * the index alone.
     */
    private SpritePool blastPool, fumePool, flashPool, pulsePool,
            streakPool, cloudPool, glintPool, hazePool, wispPool;
    private SpritePool minePool, boltPool, emberPool, sparkPool,
            puffPool, shockwavePool, dotPool, chipPool,
            glowPool, flarePool, beamPool, shardPool,
            trailPool, haloPool, orbPool, ringPool;
    private SpritePool wreckPool, shrapnelPool, splinterPool, scrapPool,
            cinderPool, gibPool, sheetPool, debrisPool;
    private SpritePool dripPool, vaporPool, mistPool, tracePool, smokePool;
    GameScene world;
    /**
     * posX/posY hold the point of the most recent spawn request. Every spawn method and every
     * burst writes them before calling a pool. The pools are built with a reference to this
     * spawner, and these fields are package-visible. Keep the write ahead of the pool call, or the
     * fields will show the previous request's point while the pool is running.
     */
    float posX;
    float posY;

    /**
     * Each pool receives this while the constructor is still running. While a pool is being built,
     * it sees the pool fields assigned after it as null until construction finishes.
     */
    public ParticleSpawner(GameScene world) {

        this.world = world;

        blastPool = new EffectPool(this, world, 0);
        fumePool = new EnemyPool(this, this.world, 2);
        flashPool = new EnemyPool(this, this.world, 7);

        pulsePool = new EffectPool(this, world, 8);
        streakPool = new EnemyPool(this, this.world, 8);

        cloudPool = new EffectPool(this, world, 9);
        glintPool = new EnemyPool(this, this.world, 9);

        hazePool = new EffectPool(this, world, 10);
        wispPool = new EnemyPool(this, this.world, 10);

        minePool = new ObstaclePool(this, world, 0);
        boltPool = new ProjectilePool(this, world, 0);

        emberPool = new ObstaclePool(this, world, 1);
        sparkPool = new ProjectilePool(this, world, 1);

        puffPool = new ObstaclePool(this, world, 2);
        shockwavePool = new ProjectilePool(this, world, 2);

        dotPool = new ObstaclePool(this, world, 3);
        chipPool = new ProjectilePool(this, world, 3);

        glowPool = new ObstaclePool(this, world, 4);
        flarePool = new ProjectilePool(this, world, 4);

        beamPool = new ProjectilePool(this, world, 5);
        shardPool = new ObstaclePool(this, world, 5);

        trailPool = new ProjectilePool(this, world, 6);
        haloPool = new ObstaclePool(this, world, 6);

        orbPool = new ProjectilePool(this, world, 7);
        ringPool = new ObstaclePool(this, world, 7);

        wreckPool = new EnemyPool(this, this.world, 0);
        shrapnelPool = new EffectPool(this, world, 1);

        splinterPool = new EnemyPool(this, this.world, 1);
        scrapPool = new EffectPool(this, world, 2);

        cinderPool = new EffectPool(this, world, 3);
        gibPool = new EnemyPool(this, this.world, 3);

        sheetPool = new EffectPool(this, world, 4);
        debrisPool = new EnemyPool(this, this.world, 4);

        dripPool = new EffectPool(this, world, 5);
        vaporPool = new EnemyPool(this, this.world, 5);

        mistPool = new EffectPool(this, world, 6);
        tracePool = new EnemyPool(this, this.world, 6);

        smokePool = new EffectPool(this, world, 7);

    }

    public SparkStreakParticle spawnOrb(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        // ProjectilePool and ObstaclePool are always read through obtainPooledSprite, with an
        // alpha as the third argument. EffectPool and EnemyPool are always read through
        // obtainSprite, with a velocity or angle as the third argument. Keep each new spawn method
        // on the call its pool kind uses here.
        return (SparkStreakParticle) orbPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseBolt(HitFlashParticle projectile) {

        boltPool.recyclePoolItem(projectile);

    }

    /**
     * Debris, shrapnel, sheet, gib, splinter, wreck, cinder and scrap are the only spawns that
     * also add the obtained object to world.getEnemies(). Each has a release that removes it
     * again. Spawning through one of these without calling its paired release leaves the object in
     * the enemy list.
     */
    public LaserTank spawnDebris(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The cast fails with ClassCastException if the pool hands back anything other than this
        // type.
        LaserTank fragment = (LaserTank) debrisPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(fragment);

        return fragment;

    }

    public void releaseMine(TrackMarkParticle obstacle) {

        minePool.recyclePoolItem(obstacle);

    }

    public Loot spawnSmoke(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        // smokePool is an EffectPool, so this goes through obtainSprite with a velocity. Nothing
        // is added to the enemy list, and releaseSmoke only recycles.
        return (Loot) smokePool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseWreck(Car turret) {

        // The object goes back to the pool before it leaves the enemy list. Skipping the removal
        // would leave a recycled object in the list while the pool can hand it out again.
        wreckPool.recyclePoolItem(turret);
        world.getEnemies().remove(turret);

    }

    public MachineGunBullet spawnBlast(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (MachineGunBullet) blastPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseCinder(ExplosiveTank tile) {

        cinderPool.recyclePoolItem(tile);
        world.getEnemies().remove(tile);

    }

    public MinigunBullet spawnFlash(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (MinigunBullet) flashPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseScrap(HeavyTank tile) {

        scrapPool.recyclePoolItem(tile);
        world.getEnemies().remove(tile);

    }

    public Quad spawnShrapnel(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        // The shrapnel fragment joins the enemy list, and releaseShrapnel removes it again.
        Quad fragment = (Quad) shrapnelPool.obtainSprite(posX, posY, velocityX);
        world.getEnemies().add(fragment);

        return fragment;

    }

    public RocketBullet spawnCloud(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (RocketBullet) cloudPool.obtainSprite(posX, posY, velocityX);

    }

    public RocketExhaustParticle spawnFlare(float targetX, float targetY, float alpha) {

         posX = targetX;
         posY = targetY;

        return (RocketExhaustParticle) flarePool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public RocketTankBullet spawnTrace(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (RocketTankBullet) tracePool.obtainSprite(posX, posY, velocityX);

    }

    public RocketTank spawnSheet(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The sheet tile joins the enemy list, and releaseSheet removes it again.
        RocketTank sheet = (RocketTank) sheetPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(sheet);

        return sheet;

    }

    public SawTank spawnGib(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The gib joins the enemy list, and releaseGib removes it again.
        SawTank gib = (SawTank) gibPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(gib);

        return gib;

    }

    public ShotgunPellet spawnFume(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ShotgunPellet) fumePool.obtainSprite(posX, posY, velocityX);

    }

    public MuzzleFlashParticle spawnShard(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (MuzzleFlashParticle) shardPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public MuzzleSmokeParticle spawnEmber(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (MuzzleSmokeParticle) emberPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public SnowflakeParticle spawnRing(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SnowflakeParticle) ringPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public HitFlashParticle spawnBolt(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (HitFlashParticle) boltPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public TankBullet spawnVapor(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (TankBullet) vaporPool.obtainSprite(posX, posY, velocityX);

    }

    public Tank spawnSplinter(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The splinter joins the enemy list, and releaseSplinter removes it again.
        Tank shard = (Tank) splinterPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(shard);

        return shard;

    }

    public TrackMarkParticle spawnMine(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (TrackMarkParticle) minePool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseDebris(LaserTank fragment) {

        debrisPool.recyclePoolItem(fragment);
        world.getEnemies().remove(fragment);

    }

    public void releaseShrapnel(Quad fragment) {

        shrapnelPool.recyclePoolItem(fragment);
        world.getEnemies().remove(fragment);

    }

    public void releaseSheet(RocketTank tile) {

        sheetPool.recyclePoolItem(tile);
        world.getEnemies().remove(tile);

    }

    public void releaseGib(SawTank gib) {

        gibPool.recyclePoolItem(gib);
        world.getEnemies().remove(gib);

    }

    public void releaseSplinter(Tank fragment) {

        splinterPool.recyclePoolItem(fragment);
        world.getEnemies().remove(fragment);

    }

    public void releaseSmoke(Loot spark) {

        // This release only returns the object to its pool. Objects from pools whose spawn adds
        // nothing to the enemy list have nothing to remove from it.
        smokePool.recyclePoolItem(spark);

    }

    public void releaseDrip(EnemyBullet dust) {

        dripPool.recyclePoolItem(dust);

    }

    public void releaseMist(HeavyTankBullet chip) {

        mistPool.recyclePoolItem(chip);

    }

    public void releaseTrace(RocketTankBullet spark) {

        tracePool.recyclePoolItem(spark);

    }

    public void burstCharged(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        // The burst uses world.getSpawner() rather than this and fetches it again before every
        // particle. Particles therefore come from the pools of whichever spawner the scene holds
        // at that moment. That spawner's posX/posY are written before each obtain, so they hold
        // the burst center while its pool serves the request.
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // Wave scale grows linearly with charge power. Power 100 gives 2.5, and power 40 gives
        // 1.0.
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int dustCount = ColorParser.randomInt(16) + 12;

        // The count is randomInt(16) plus a fixed 12, so 12 is the base and the random part adds
        // on top.
        for (int i = 0; i < dustCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);
            // These overrides are set after the obtain call, so they replace whatever values this
            // particle holds at that point.
            particle.setPeakAlpha(1.6f);
            particle.setSpread(350);
            particle.setLifespan(0.75f);

        }

        int debrisCount = ColorParser.randomInt(10) + 8;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
            particle.setLifespan(4.25f);

        }

        int emberCount = ColorParser.randomInt(20) + 15;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            // Embers get a very wide spread (1000) but live only a quarter of a second, while dust
            // spreads 350 and lives 0.75.
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.25f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // Math.atan2 of player minus burst center gives the direction from the blast to the player
        // in radians. 57.295776 is 180/π, so the angle reaches movePlayer in degrees, the same
        // unit the undirected bursts use with randomInt(360). If the player stands exactly on the
        // center, atan2(0, 0) returns 0, so the knockback goes along angle 0. This burst pushes
        // with strength 13 and then calls alignRotation(3).
        world.movePlayer(13, gunYaw * 57.295776f);
        world.alignRotation(3);

    }

    public void releaseVapor(TankBullet drop) {

        vaporPool.recyclePoolItem(drop);

    }

    public void burstSmall(float centerX, float centerY, float blastRadius) {

        float x = centerX;
        float y = centerY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // Scale is blastRadius / 100 * 2. This is float division, so radius 50 gives 1.0 and
        // radius 150 gives 3.0.
        wave.setUniformScale(blastRadius / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = ColorParser.randomInt(10) + 8;

        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

        int smokeClouds = ColorParser.randomInt(4) + 3;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.chipPool.obtainPooledSprite(x, y, 0);

        }

        int debrisFragments = ColorParser.randomInt(5) + 3;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

        int sparkFlecks = ColorParser.randomInt(6) + 6;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);

        }

        //  Apply knockback to player character
        world.movePlayer(2, ColorParser.randomInt(360));

    }

    public void releaseStreak(BlasterBullet streak) {

        streakPool.recyclePoolItem(streak);

    }

    public void burstMinor(float offsetX, float posY, float seed) {

        float x = offsetX;
        float y = posY;
        int debrisFragments, smokeClouds;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // The seed is scaled the same way as a radius: seed 50 gives 1.0, and seed 0 gives a
        // zero-size wave.
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = ColorParser.randomInt(2) + 1;

        // Only one or two dust particles are spawned here, far fewer than in the larger bursts.
        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

        smokeClouds = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.chipPool.obtainPooledSprite(x, y, 0);

        }

        debrisFragments = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

    }

    public void releasePulse(CannonBullet pulse) {

        pulsePool.recyclePoolItem(pulse);

    }

    public void burstModest(float posX, float posY, float blastRadius) {

        float x = posX;
        float y = posY;
        int debrisFragments, smokeClouds;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // This wave scale follows the radius formula, so radius 100 gives 2.0.
        wave.setUniformScale(blastRadius / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = 0 + 1;

        // Exactly one dust particle is spawned; unlike the other counts, this one is not random.
        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

        smokeClouds = ColorParser.randomInt(2) + 2;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.chipPool.obtainPooledSprite(x, y, 0);

        }

        debrisFragments = ColorParser.randomInt(2) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }
    }

    public void releaseGlint(ClusterGunBullet glint) {

        glintPool.recyclePoolItem(glint);

    }

    public void burstStrong(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // This uses the same power-to-scale formula as burstCharged: power 100 gives 2.5.
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int sparkFlecks = ColorParser.randomInt(12) + 9;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);
            // These overrides are set after obtain. The strong burst uses a lower peak alpha,
            // spread and lifespan than the charged burst.
            particle.setPeakAlpha(0.9f);
            particle.setSpread(300);
            particle.setLifespan(0.65f);

        }

        int debrisFragments = ColorParser.randomInt(7) + 5;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
            particle.setLifespan(2f);

        }

        int emberCount = ColorParser.randomInt(8) + 7;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(700);
            particle.setLifespan(0.21f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // The knockback is directed away from the blast with strength 10 and rotation 1.5, both
        // below burstCharged's 13 and 3.
        world.movePlayer(10f, gunYaw * 57.295776f);
        world.alignRotation(1.5f);

    }

    public void releaseHaze(ClusterFragment cloud) {

        hazePool.recyclePoolItem(cloud);

    }

    public void burstHeavy(float offsetX, float offsetY) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // The wave scale is fixed and does not depend on any argument, unlike the radius- or
        // power-driven bursts.
        wave.setUniformScale(3.63f);

        //  Spawn background blast, firecloud, and debris particles
        int dustCount = ColorParser.randomInt(25) + 20;

        for (int i = 0; i < dustCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);
            particle.setPeakAlpha(1.8f);
            particle.setSpread(180);
            particle.setLifespan(2.2f);

        }

        int debrisCount = ColorParser.randomInt(15) + 15;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
            particle.setLifespan(5.25f);
            // Only burstHeavy and burstMedium set jitter on debris; the other bursts leave it as
            // the particle holds it.
            particle.setJitter(300);

        }

        // Ember count is randomInt(35) plus 35, the largest base count among these bursts.
        int emberCount = ColorParser.randomInt(35) + 35;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.28f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // Strength 17 with rotation 5 is the heaviest knockback among these bursts.
        world.movePlayer(17, gunYaw * 57.295776f);
        world.alignRotation(5);

    }

    public void releaseWisp(LaserBeam wisp) {

        wispPool.recyclePoolItem(wisp);

    }

    public void burstMedium(float offsetX, float seed) {

        float x = offsetX;
        // The second argument is the y coordinate of the burst center. The wave scale is fixed at
        // 3.025 and does not come from any argument.
        float y = seed;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(3.025f);

        //  Spawn background blast, firecloud, and debris particles
        int dustCount = ColorParser.randomInt(14) + 14;

        for (int i = 0; i < dustCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);
            particle.setPeakAlpha(1.4f);
            particle.setSpread(180);
            particle.setLifespan(1.8f);

        }

        int debrisCount = ColorParser.randomInt(10) + 10;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
            particle.setLifespan(5.25f);
            particle.setJitter(300);

        }

        int emberCount = ColorParser.randomInt(20) + 15;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.28f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        world.movePlayer(13, gunYaw * 57.295776f);
        // Knockback values match burstCharged: strength 13 and rotation 3.
        world.alignRotation(3);

    }

    public void releaseBlast(MachineGunBullet blast) {

        blastPool.recyclePoolItem(blast);

    }

    public void burstDust(float offsetX, float offsetY, float seed) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        // The wave scale comes from seed: seed 100 gives 2.0.
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int smokeClouds = ColorParser.randomInt(3) + 3;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.chipPool.obtainPooledSprite(x, y, 0);

        }

        int debrisFragments = ColorParser.randomInt(2) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

        int sparkFlecks = ColorParser.randomInt(3) + 3;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            // Flecks here come from glowPool as SparkParticle, the same pool that spawnGlow reads
            // and releaseGlow recycles into.
            SparkParticle particle = (SparkParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);

        }

    }

    public void releaseFlash(MinigunBullet flash) {

        flashPool.recyclePoolItem(flash);

    }

    public void burstWide(float posX, float posY, float blastRadius) {

        float x = posX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle shockwave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        shockwave.setUniformScale(blastRadius / 100 * 2);

        spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        // A second, halo wave is drawn from haloPool with its own lifespan and scale on top of the
        // shockwave.
        FlashParticle wave = (FlashParticle) spawner.haloPool.obtainPooledSprite(x, y, 0);
        wave.setLifespan(0.55f);
        // The halo divides by 150 instead of 100, so it is two thirds the shockwave size. Radius
        // 150 gives a shockwave of 3.0 and a halo of 2.0.
        wave.setUniformScale(blastRadius / 150 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int dustCount = ColorParser.randomInt(7) + 7;

        for (int i = 0; i < dustCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

        int debrisCount = ColorParser.randomInt(7) + 7;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

        int sparkFlecks = ColorParser.randomInt(9) + 9;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);

        }

        spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        // The trail particle takes the raw blastRadius as its intensity, with no scaling.
        ExplosionParticle blast = (ExplosionParticle) spawner.trailPool.obtainPooledSprite(x, y, 0);
        blast.setIntensity(blastRadius);

        //  Apply knockback to player character
        world.movePlayer(5.5f, ColorParser.randomInt(360));

    }

    public void releaseCloud(RocketBullet obstacle) {

        cloudPool.recyclePoolItem(obstacle);

    }

    public void burstAimed(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int dustCount = ColorParser.randomInt(10) + 7;

        for (int i = 0; i < dustCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);
        }

        int debrisCount = ColorParser.randomInt(5) + 3;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
        }

        int sparkFlecks = ColorParser.randomInt(4) + 3;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // Knockback is directed away from the blast with strength 5. No alignRotation call
        // follows.
        world.movePlayer(5, gunYaw * 57.295776f);

    }

    public void releaseFume(ShotgunPellet obstacle) {

        fumePool.recyclePoolItem(obstacle);

    }

    public void burstSpray(float offsetX, float offsetY, float seed) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        ParticleSpawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.shockwavePool.obtainPooledSprite(x, y, 0);
        // Wave scale is seed / 100 * 2, so seed 25 gives 0.5.
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int sparkFlecks = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

        int debrisFragments = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

        int smokeSwirls = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < smokeSwirls; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            // These swirls are drawn from dotPool as EmberParticle, the same pool the other bursts
            // use for embers.
            EmberParticle particle = (EmberParticle) spawner.dotPool.obtainPooledSprite(x, y, 0);

        }

    }

    public void releaseTrail(ExplosionParticle snake) {

        trailPool.recyclePoolItem(snake);

    }

    public BlasterBullet spawnStreak(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (BlasterBullet) streakPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseHalo(FlashParticle ring) {

        haloPool.recyclePoolItem(ring);

    }

    public SparkParticle spawnGlow(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SparkParticle) glowPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseGlow(SparkParticle spark) {

        glowPool.recyclePoolItem(spark);

    }

    public CannonBullet spawnPulse(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (CannonBullet) pulsePool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseChip(SmokeParticle spark) {

        chipPool.recyclePoolItem(spark);

    }

    public EnemyBullet spawnDrip(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (EnemyBullet) dripPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseSpark(FireballParticle dust) {

        sparkPool.recyclePoolItem(dust);

    }

    public Car spawnWreck(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The wreck is added to the enemy list after it is obtained. releaseWreck both recycles it
        // and removes it.
        Car corpse = (Car) wreckPool.obtainSprite(offsetX, offsetY, angle);

        world.getEnemies().add(corpse);

        return corpse;

    }

    public void releasePuff(SmokePuffParticle debris) {

        puffPool.recyclePoolItem(debris);

    }

    public ClusterGunBullet spawnGlint(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ClusterGunBullet) glintPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseDot(EmberParticle flake) {

        dotPool.recyclePoolItem(flake);

    }

    public ClusterFragment spawnHaze(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ClusterFragment) hazePool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseShockwave(GlowParticle burst) {

        shockwavePool.recyclePoolItem(burst);

    }

    public SmokePuffParticle spawnPuff(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SmokePuffParticle) puffPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseBeam(LaserSmokeParticle speck) {

        beamPool.recyclePoolItem(speck);

    }

    public ExplosiveTank spawnCinder(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        // The cinder obstacle joins the enemy list, and releaseCinder removes it again.
        ExplosiveTank obstacle = (ExplosiveTank) cinderPool.obtainSprite(posX, posY, velocityX);

        world.getEnemies().add(obstacle);

        return obstacle;

    }

    public void releaseOrb(SparkStreakParticle orb) {

        orbPool.recyclePoolItem(orb);

    }

    public HeavyTankBullet spawnMist(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (HeavyTankBullet) mistPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseFlare(RocketExhaustParticle flare) {

        flarePool.recyclePoolItem(flare);

    }

    public HeavyTank spawnScrap(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The scrap tile joins the enemy list, and releaseScrap removes it again.
        HeavyTank shard = (HeavyTank) scrapPool.obtainSprite(offsetX, offsetY, angle);

        world.getEnemies().add(shard);

        return shard;

    }

    public void releaseShard(MuzzleFlashParticle stone) {

        shardPool.recyclePoolItem(stone);

    }

    public LaserBeam spawnWisp(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (LaserBeam) wispPool.obtainSprite(posX, posY, velocityX);

    }

    public void releaseEmber(MuzzleSmokeParticle coal) {

        emberPool.recyclePoolItem(coal);

    }

    public LaserSmokeParticle spawnBeam(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (LaserSmokeParticle) beamPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseRing(SnowflakeParticle ring) {

        ringPool.recyclePoolItem(ring);

    }

}
