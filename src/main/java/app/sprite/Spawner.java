/*
 * Keeps one sprite pool for each kind of enemy, projectile, loot drop and particle, and hands
 * pooled objects out to the scene it was built with and takes them back. Each spawn method stores
 * the requested position in posX and posY, asks the matching pool for an object and casts it to
 * the concrete type. The eight enemy spawns also add the result to the scene's enemy list, and
 * their paired releases take it out again; every other release only returns the object to its
 * pool. The burst methods build one-off explosions at a point from several particle pools, tune
 * some particles after obtaining them, and several of them then push the player.
 */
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
 * Spawns and recycles enemies, projectiles, loot and particles.
 */
public class Spawner {

    /**
     * Projectile pools. Their spawn methods read them through obtainSprite with a horizontal
     * velocity as the third argument, and each has a release method that returns the object to the
     * same pool.
     */
    private SpritePool machineGunBulletPool, shotgunPelletPool, minigunBulletPool, cannonBulletPool,
            blasterBulletPool, rocketBulletPool, clusterGunBulletPool, clusterFragmentPool, laserBeamPool;
    /**
     * Particle pools, read through obtainPooledSprite with a position and an alpha. The spawn
     * methods pass the caller's alpha through, while the burst methods always pass 0.
     */
    private SpritePool trackMarkPool, hitFlashPool, muzzleSmokePool, fireballPool,
            puffPool, glowPool, emberPool, smokePool,
            sparkPool, rocketExhaustPool, laserSmokePool, muzzleFlashPool,
            explosionPool, haloPool, sparkStreakPool, snowflakePool;
    /**
     * Enemy pools. The car, tank, heavy, saw, rocket and laser tank spawns pass an angle as the
     * third obtain argument, while the quad and explosive-tank spawns pass a velocity.
     */
    private SpritePool carPool, quadPool, tankPool, heavyTankPool,
            explosiveTankPool, sawTankPool, rocketTankPool, laserTankPool;
    /**
     * Pools for bullets fired by enemies, and for loot. Their release methods only recycle and
     * never touch the scene's enemy list.
     */
    private SpritePool enemyBulletPool, tankBulletPool, heavyTankBulletPool, rocketTankBulletPool, lootPool;
    /**
     * Scene this spawner serves. Enemy spawns and releases edit its enemy list, and the bursts
     * reach its player and its spawner through it.
     */
    GameScene world;
    /**
     * Coordinates of the latest spawn request. Every spawn method, and every obtain inside a
     * burst, writes both before calling the pool. Releases leave them unchanged.
     */
    float posX;
    float posY;

    /**
     * Builds every pool up front and hands each one this spawner, the scene and a small integer.
     * The pool class does not follow the kind of object: particles sit in ObstaclePool and
     * ProjectilePool, while projectiles, enemies and loot are split between EffectPool and
     * EnemyPool. Integers repeat across classes, for example 8 for both the EffectPool of cannon
     * bullets and the EnemyPool of blaster bullets, but no two pools of the same class share one.
     */
    public Spawner(GameScene world) {

        // The EnemyPool constructors below read this.world rather than the parameter, so this
        // assignment has to come first or they would receive null.
        this.world = world;

        machineGunBulletPool = new EffectPool(this, world, 0);
        shotgunPelletPool = new EnemyPool(this, this.world, 2);
        minigunBulletPool = new EnemyPool(this, this.world, 7);

        cannonBulletPool = new EffectPool(this, world, 8);
        blasterBulletPool = new EnemyPool(this, this.world, 8);

        rocketBulletPool = new EffectPool(this, world, 9);
        clusterGunBulletPool = new EnemyPool(this, this.world, 9);

        clusterFragmentPool = new EffectPool(this, world, 10);
        laserBeamPool = new EnemyPool(this, this.world, 10);

        // Particle pools come in pairs, one ObstaclePool and one ProjectilePool for each integer
        // from 0 to 7.
        trackMarkPool = new ObstaclePool(this, world, 0);
        hitFlashPool = new ProjectilePool(this, world, 0);

        muzzleSmokePool = new ObstaclePool(this, world, 1);
        fireballPool = new ProjectilePool(this, world, 1);

        puffPool = new ObstaclePool(this, world, 2);
        glowPool = new ProjectilePool(this, world, 2);

        emberPool = new ObstaclePool(this, world, 3);
        smokePool = new ProjectilePool(this, world, 3);

        sparkPool = new ObstaclePool(this, world, 4);
        rocketExhaustPool = new ProjectilePool(this, world, 4);

        laserSmokePool = new ProjectilePool(this, world, 5);
        muzzleFlashPool = new ObstaclePool(this, world, 5);

        explosionPool = new ProjectilePool(this, world, 6);
        haloPool = new ObstaclePool(this, world, 6);

        sparkStreakPool = new ProjectilePool(this, world, 7);
        snowflakePool = new ObstaclePool(this, world, 7);

        carPool = new EnemyPool(this, this.world, 0);
        quadPool = new EffectPool(this, world, 1);

        tankPool = new EnemyPool(this, this.world, 1);
        heavyTankPool = new EffectPool(this, world, 2);

        explosiveTankPool = new EffectPool(this, world, 3);
        sawTankPool = new EnemyPool(this, this.world, 3);

        rocketTankPool = new EffectPool(this, world, 4);
        laserTankPool = new EnemyPool(this, this.world, 4);

        enemyBulletPool = new EffectPool(this, world, 5);
        tankBulletPool = new EnemyPool(this, this.world, 5);

        heavyTankBulletPool = new EffectPool(this, world, 6);
        rocketTankBulletPool = new EnemyPool(this, this.world, 6);

        // This completes the numbering. EffectPool and EnemyPool now hold exactly one pool for
        // every integer from 0 to 10, and ObstaclePool and ProjectilePool one for every integer
        // from 0 to 7.
        lootPool = new EffectPool(this, world, 7);

    }

    /**
     * Hands out a spark-streak particle at the target point, passing alpha straight to the pool.
     * As in every spawn here, the cast throws ClassCastException if the pool returns any other
     * type, and it does so after posX and posY have already been overwritten.
     */
    public SparkStreakParticle spawnSparkStreak(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SparkStreakParticle) sparkStreakPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Returns a hit flash to hitFlashPool, the pool spawnHitFlash draws from. The argument is
     * passed on unchanged, so any handling of null or of a second release is up to the pool.
     */
    public void releaseHitFlash(HitFlashParticle particle) {

        hitFlashPool.recyclePoolItem(particle);

    }

    /**
     * The eight enemy kinds (car, quad and the six tanks) are the only spawns that
     * also add the obtained object to world.getEnemies(). Each has a release that removes it
     * again. Spawning through one of these without calling its paired release leaves the object in
     * the enemy list.
     */
    public LaserTank spawnLaserTank(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        LaserTank fragment = (LaserTank) laserTankPool.obtainSprite(offsetX, offsetY, angle);
        // The enemy is added only after the cast succeeds, so a ClassCastException leaves the
        // enemy list untouched.
        world.getEnemies().add(fragment);

        return fragment;

    }

    /**
     * Returns a track mark to trackMarkPool, the same pool spawnTrackMark reads.
     */
    public void releaseTrackMark(TrackMarkParticle particle) {

        trackMarkPool.recyclePoolItem(particle);

    }

    public Loot spawnLoot(float posX, float posY, float velocityX) {

        // The parameters shadow the fields, so the this. qualifier is required. Without it these
        // assignments would only change the parameters and leave posX and posY stale.
        this.posX = posX;
        this.posY = posY;

        // lootPool is an EffectPool, so this goes through obtainSprite with a velocity. Nothing
        // is added to the enemy list, and releaseLoot only recycles.
        return (Loot) lootPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Undoes both steps of spawnCar: the car goes back to carPool first and is then removed from
     * the scene's enemy list.
     */
    public void releaseCar(Car car) {

        carPool.recyclePoolItem(car);
        world.getEnemies().remove(car);

    }

    /**
     * Projectiles are obtained with a horizontal velocity and are not added to any scene list by
     * this method. releaseMachineGunBullet returns them to the same pool.
     */
    public MachineGunBullet spawnMachineGunBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (MachineGunBullet) machineGunBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Pairs with spawnExplosiveTank. The tank goes back to its pool and then leaves the enemy
     * list.
     */
    public void releaseExplosiveTank(ExplosiveTank explosiveTank) {

        explosiveTankPool.recyclePoolItem(explosiveTank);
        world.getEnemies().remove(explosiveTank);

    }

    /**
     * Same pattern as the machine-gun spawn, but minigunBulletPool is an EnemyPool rather than an
     * EffectPool. Callers see no difference through this method.
     */
    public MinigunBullet spawnMinigunBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (MinigunBullet) minigunBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Undoes spawnHeavyTank by recycling the tank and removing it from the enemy list.
     */
    public void releaseHeavyTank(HeavyTank heavyTank) {

        heavyTankPool.recyclePoolItem(heavyTank);
        world.getEnemies().remove(heavyTank);

    }

    public Quad spawnQuad(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        // The quad joins the enemy list, and releaseQuad removes it again.
        Quad fragment = (Quad) quadPool.obtainSprite(posX, posY, velocityX);
        world.getEnemies().add(fragment);

        return fragment;

    }

    /**
     * Returns a rocket bullet only. Its explosion is drawn separately by burstRocketBullet, which
     * this method does not call.
     */
    public RocketBullet spawnRocketBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (RocketBullet) rocketBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Exhaust particles keep the caller's alpha, unlike burst particles, which are always obtained
     * with 0.
     */
    public RocketExhaustParticle spawnRocketExhaust(float targetX, float targetY, float alpha) {

         posX = targetX;
         posY = targetY;

        return (RocketExhaustParticle) rocketExhaustPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Rocket-tank bullets come from an EnemyPool. burstRocketTankBullet draws an explosion at a
     * point and takes no bullet object, so the two calls are independent.
     */
    public RocketTankBullet spawnRocketTankBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (RocketTankBullet) rocketTankBulletPool.obtainSprite(posX, posY, velocityX);

    }

    public RocketTank spawnRocketTank(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The rocket tank joins the enemy list, and releaseRocketTank removes it again.
        RocketTank sheet = (RocketTank) rocketTankPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(sheet);

        return sheet;

    }

    public SawTank spawnSawTank(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The saw tank joins the enemy list, and releaseSawTank removes it again.
        SawTank gib = (SawTank) sawTankPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(gib);

        return gib;

    }

    /**
     * Each call yields one pellet and overwrites posX and posY with that pellet's position, so
     * after several calls only the last position remains.
     */
    public ShotgunPellet spawnShotgunPellet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ShotgunPellet) shotgunPelletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Muzzle flashes come from an ObstaclePool, and releaseMuzzleFlash returns them there.
     */
    public MuzzleFlashParticle spawnMuzzleFlash(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (MuzzleFlashParticle) muzzleFlashPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Muzzle smoke has its own pool, separate from smokePool, which the bursts use for smoke
     * clouds.
     */
    public MuzzleSmokeParticle spawnMuzzleSmoke(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (MuzzleSmokeParticle) muzzleSmokePool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Snowflakes are obtained like every other particle, with a position and the caller's alpha;
     * only the pool differs.
     */
    public SnowflakeParticle spawnSnowflake(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SnowflakeParticle) snowflakePool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Obtains a hit flash from hitFlashPool, and releaseHitFlash returns it there.
     */
    public HitFlashParticle spawnHitFlash(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (HitFlashParticle) hitFlashPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Tank bullets are obtained with a velocity and added to no list. releaseTankBullet hands them
     * back.
     */
    public TankBullet spawnTankBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (TankBullet) tankBulletPool.obtainSprite(posX, posY, velocityX);

    }

    public Tank spawnTank(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The tank joins the enemy list, and releaseTank removes it again.
        Tank shard = (Tank) tankPool.obtainSprite(offsetX, offsetY, angle);
        world.getEnemies().add(shard);

        return shard;

    }

    /**
     * alpha is passed through unchanged, so each track mark can start at its own alpha.
     */
    public TrackMarkParticle spawnTrackMark(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (TrackMarkParticle) trackMarkPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Undoes spawnLaserTank: the tank is recycled, then removed from the enemy list.
     */
    public void releaseLaserTank(LaserTank laserTank) {

        laserTankPool.recyclePoolItem(laserTank);
        world.getEnemies().remove(laserTank);

    }

    /**
     * Undoes spawnQuad in the same two steps, pool first and enemy list second.
     */
    public void releaseQuad(Quad quad) {

        quadPool.recyclePoolItem(quad);
        world.getEnemies().remove(quad);

    }

    /**
     * Undoes spawnRocketTank: the tank is recycled, then removed from the enemy list.
     */
    public void releaseRocketTank(RocketTank rocketTank) {

        rocketTankPool.recyclePoolItem(rocketTank);
        world.getEnemies().remove(rocketTank);

    }

    /**
     * Undoes spawnSawTank: the tank is recycled, then removed from the enemy list.
     */
    public void releaseSawTank(SawTank sawTank) {

        sawTankPool.recyclePoolItem(sawTank);
        world.getEnemies().remove(sawTank);

    }

    /**
     * Undoes spawnTank: the tank is recycled, then removed from the enemy list.
     */
    public void releaseTank(Tank tank) {

        tankPool.recyclePoolItem(tank);
        world.getEnemies().remove(tank);

    }

    public void releaseLoot(Loot loot) {

        lootPool.recyclePoolItem(loot);

    }

    /**
     * Returns a bullet obtained through spawnEnemyBullet to enemyBulletPool.
     */
    public void releaseEnemyBullet(EnemyBullet enemyBullet) {

        enemyBulletPool.recyclePoolItem(enemyBullet);

    }

    /**
     * Returns a bullet obtained through spawnHeavyTankBullet to its pool.
     */
    public void releaseHeavyTankBullet(HeavyTankBullet heavyTankBullet) {

        heavyTankBulletPool.recyclePoolItem(heavyTankBullet);

    }

    /**
     * Returns a bullet obtained through spawnRocketTankBullet to its pool.
     */
    public void releaseRocketTankBullet(RocketTankBullet rocketTankBullet) {

        rocketTankBulletPool.recyclePoolItem(rocketTankBullet);

    }

    /**
     * Draws a large explosion at the given point and then pushes the player away from it. A glow
     * wave scaled by the enemy's power comes first, then fireballs, smoke puffs and embers, each
     * with fixed overrides. The push and the rotation call come last.
     */
    public void burstLargeEnemy(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        // Particles come from whichever spawner the scene returns, not necessarily this one, and
        // its position fields are set first, as the spawn methods do. Reading another Spawner's
        // private pools is allowed because Java grants private access per class.
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        // Wave scale grows linearly with enemy power. Power 100 gives 2.5, and power 40 gives
        // 1.0.
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int fireballCount = ColorParser.randomInt(16) + 12;

        for (int i = 0; i < fireballCount; i++) {

            // Each pass fetches the scene's spawner again and rewrites its position before
            // obtaining, so the position fields hold the burst centre at every obtain.
            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);
            // The overrides are set after obtain, so they replace whatever values the particle
            // held when the pool handed it out.
            particle.setPeakSize(1.6f);
            particle.setSpread(350);
            particle.setLifespan(0.75f);

        }

        int debrisCount = ColorParser.randomInt(10) + 8;

        for (int i = 0; i < debrisCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);
            // Debris smoke lives 4.25 here, against 2 in burstMediumEnemy and 5.25 in the two
            // player bursts.
            particle.setLifespan(4.25f);

        }

        int emberCount = ColorParser.randomInt(20) + 15;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            // Embers get a very wide spread (1000) but live only a quarter of a second, while
            // fireballs spread 350 and live 0.75.
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.25f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // atan2 of the player position minus the centre gives the direction from the blast to the
        // player in radians, and 57.295776 (180 over pi) turns it into degrees. A player directly
        // to the right of the blast gives 0, and one directly along +y gives 90.
        world.movePlayer(13, gunYaw * 57.295776f);
        // Called after the push, with 3 here, 1.5 for medium enemies and 5 when the player is
        // destroyed.
        world.alignRotation(3);

    }

    /**
     * Returns a tank bullet to tankBulletPool.
     */
    public void releaseTankBullet(TankBullet tankBullet) {

        tankBulletPool.recyclePoolItem(tankBullet);

    }

    /**
     * Draws a cannon-shell explosion: a glow, then fireballs, smoke clouds, smoke puffs and
     * embers, none with overrides. The push on the player has strength 2 in a random whole-degree
     * direction rather than away from the blast.
     */
    public void burstCannonBullet(float centerX, float centerY, float blastRadius) {

        float x = centerX;
        float y = centerY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        // blastRadius is a float, so the division stays in floating point. A radius of 75 gives 75
        // / 100 * 2 = 1.5, where integer division would give 0.
        wave.setUniformScale(blastRadius / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = ColorParser.randomInt(10) + 8;

        // The counts for the four groups are drawn independently, so one burst can be
        // fireball-heavy and smoke-light.
        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);

        }

        int smokeClouds = ColorParser.randomInt(4) + 3;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.smokePool.obtainPooledSprite(x, y, 0);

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
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);

        }

        //  Apply knockback to player character
        world.movePlayer(2, ColorParser.randomInt(360));

    }

    /**
     * Returns a blaster bullet to blasterBulletPool.
     */
    public void releaseBlasterBullet(BlasterBullet blasterBullet) {

        blasterBulletPool.recyclePoolItem(blasterBullet);

    }

    /**
     * Small burst for a cluster-gun bullet. seed scales the glow the way blastRadius does in
     * burstCannonBullet, so seed 100 gives 2.0. A few fireballs, smoke clouds and smoke puffs
     * follow, with no embers and no push on the player.
     */
    public void burstClusterGunBullet(float offsetX, float posY, float seed) {

        float x = offsetX;
        float y = posY;
        int debrisFragments, smokeClouds;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = ColorParser.randomInt(2) + 1;

        // Only one or two fireball particles are spawned here, far fewer than in the larger bursts.
        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);

        }

        // Smoke clouds and puffs both use randomInt(3) + 2, but each is drawn separately, so the
        // two counts can differ.
        smokeClouds = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.smokePool.obtainPooledSprite(x, y, 0);

        }

        debrisFragments = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }

    }

    /**
     * Returns a cannon bullet to cannonBulletPool.
     */
    public void releaseCannonBullet(CannonBullet cannonBullet) {

        cannonBulletPool.recyclePoolItem(cannonBullet);

    }

    /**
     * Smallest projectile burst: one fireball, with smoke clouds and smoke puffs each counted as
     * randomInt(2) + 2. The glow uses blastRadius / 100 * 2, so a radius of 25 gives 0.5, and the
     * player is not pushed.
     */
    public void burstClusterFragment(float posX, float posY, float blastRadius) {

        float x = posX;
        float y = posY;
        int debrisFragments, smokeClouds;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(blastRadius / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int secondaryBlasts = 1;

        // Exactly one fireball particle is spawned; unlike the other counts, this one is not
        // random.
        for (int i = 0; i < secondaryBlasts; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);

        }

        smokeClouds = ColorParser.randomInt(2) + 2;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.smokePool.obtainPooledSprite(x, y, 0);

        }

        debrisFragments = ColorParser.randomInt(2) + 2;

        for (int i = 0; i < debrisFragments; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokePuffParticle particle = (SmokePuffParticle) spawner.puffPool.obtainPooledSprite(x, y, 0);

        }
    }

    /**
     * Returns a cluster-gun bullet to its pool.
     */
    public void releaseClusterGunBullet(ClusterGunBullet clusterGunBullet) {

        clusterGunBulletPool.recyclePoolItem(clusterGunBullet);

    }

    /**
     * Same shape as burstLargeEnemy with lower counts and weaker overrides. Fireballs number 9
     * plus randomInt(12), smoke puffs live 2 and embers spread 700 with lifespan 0.21. The glow
     * follows the shared power formula, so power 60 gives 1.5.
     */
    public void burstMediumEnemy(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        // This uses the same power-to-scale formula as burstLargeEnemy: power 100 gives 2.5.
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int sparkFlecks = ColorParser.randomInt(12) + 9;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);
            // These overrides are set after obtain. burstMediumEnemy uses a lower peak size,
            // spread and lifespan than burstLargeEnemy.
            particle.setPeakSize(0.9f);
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
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);
            // Ember spread 700 sits between the 1000 used by the large and player bursts and the
            // values other bursts leave untouched.
            particle.setSpread(700);
            particle.setLifespan(0.21f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // The knockback is directed away from the blast with strength 10 and rotation 1.5, both
        // below burstLargeEnemy's 13 and 3.
        world.movePlayer(10f, gunYaw * 57.295776f);
        world.alignRotation(1.5f);

    }

    /**
     * Returns a cluster fragment to clusterFragmentPool.
     */
    public void releaseClusterFragment(ClusterFragment clusterFragment) {

        clusterFragmentPool.recyclePoolItem(clusterFragment);

    }

    /**
     * Largest burst. The glow scale is a fixed 3.63 rather than derived from power or radius. The
     * base counts are the highest of any burst (20 fireballs, 15 puffs, 35 embers, each plus a
     * random part), fireballs live 2.2 with a narrow spread of 180, and the push of 17 with
     * rotation 5 is the strongest.
     */
    public void burstPlayerDestroyed(float offsetX, float offsetY) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        // Fixed scale that a power-based wave would reach only near power 145 (145 / 100 * 2.5 =
        // 3.625).
        wave.setUniformScale(3.63f);

        //  Spawn background blast, firecloud, and debris particles
        int fireballCount = ColorParser.randomInt(25) + 20;

        for (int i = 0; i < fireballCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);
            particle.setPeakSize(1.8f);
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
            // Only burstPlayerDestroyed and burstPlayerWrecked set jitter on debris; the other
            // bursts leave it as the particle holds it.
            particle.setJitter(300);

        }

        int emberCount = ColorParser.randomInt(35) + 35;

        for (int i = 0; i < emberCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.28f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // Same blast-to-player direction as the enemy bursts, with the largest strength used
        // anywhere in this class.
        world.movePlayer(17, gunYaw * 57.295776f);
        world.alignRotation(5);

    }

    /**
     * Returns a laser beam to laserBeamPool.
     */
    public void releaseLaserBeam(LaserBeam laserBeam) {

        laserBeamPool.recyclePoolItem(laserBeam);

    }

    /**
     * Second player explosion, taking x and a second float that serves as the y coordinate.
     * Fireballs number 14 plus randomInt(14), with peak 1.4, spread 180 and lifespan 1.8. Puffs
     * get the same 5.25 lifespan and 300 jitter as in burstPlayerDestroyed, and the push is 13.
     */
    public void burstPlayerWrecked(float offsetX, float seed) {

        float x = offsetX;
        // seed is the vertical coordinate: it becomes y for every particle and for the push
        // direction.
        float y = seed;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        // 3.025 is what power 121 would give through the enemy formula (121 / 100 * 2.5).
        wave.setUniformScale(3.025f);

        //  Spawn background blast, firecloud, and debris particles
        int fireballCount = ColorParser.randomInt(14) + 14;

        for (int i = 0; i < fireballCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);
            particle.setPeakSize(1.4f);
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
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);
            particle.setSpread(1000);
            particle.setLifespan(0.28f);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        world.movePlayer(13, gunYaw * 57.295776f);
        // Knockback values match burstLargeEnemy: strength 13 and rotation 3.
        world.alignRotation(3);

    }

    /**
     * Returns a machine-gun bullet to machineGunBulletPool.
     */
    public void releaseMachineGunBullet(MachineGunBullet machineGunBullet) {

        machineGunBulletPool.recyclePoolItem(machineGunBullet);

    }

    /**
     * Explosion for a rocket bullet: a glow scaled by seed / 100 * 2, then smoke clouds, smoke
     * puffs and spark particles. There are no fireballs, no embers and no push on the player.
     */
    public void burstRocketBullet(float offsetX, float offsetY, float seed) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int smokeClouds = ColorParser.randomInt(3) + 3;

        for (int i = 0; i < smokeClouds; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            SmokeParticle particle = (SmokeParticle) spawner.smokePool.obtainPooledSprite(x, y, 0);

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
            // Flecks here come from sparkPool as SparkParticle, the same pool that spawnSpark reads
            // and releaseSpark recycles into.
            SparkParticle particle = (SparkParticle) spawner.sparkPool.obtainPooledSprite(x, y, 0);

        }

    }

    /**
     * Returns a minigun bullet to minigunBulletPool.
     */
    public void releaseMinigunBullet(MinigunBullet minigunBullet) {

        minigunBulletPool.recyclePoolItem(minigunBullet);

    }

    /**
     * The only burst with two waves and an explosion particle. The glow is scaled by blastRadius /
     * 100 * 2 and the halo from haloPool by blastRadius / 150 * 2, so a radius of 150 gives 3.0
     * and 2.0. The push on the player is 5.5 in a random direction.
     */
    public void burstRocketTankBullet(float posX, float posY, float blastRadius) {

        float x = posX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle shockwave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        shockwave.setUniformScale(blastRadius / 100 * 2);

        spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        FlashParticle wave = (FlashParticle) spawner.haloPool.obtainPooledSprite(x, y, 0);
        wave.setLifespan(0.55f);
        wave.setUniformScale(blastRadius / 150 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int fireballCount = ColorParser.randomInt(7) + 7;

        for (int i = 0; i < fireballCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);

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
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);

        }

        spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        // The explosion particle takes the raw blastRadius as its intensity, with no scaling.
        ExplosionParticle blast = (ExplosionParticle) spawner.explosionPool.obtainPooledSprite(x, y, 0);
        blast.setIntensity(blastRadius);

        //  Apply knockback to player character
        world.movePlayer(5.5f, ColorParser.randomInt(360));

    }

    /**
     * Returns a rocket bullet to rocketBulletPool.
     */
    public void releaseRocketBullet(RocketBullet rocketBullet) {

        rocketBulletPool.recyclePoolItem(rocketBullet);

    }

    /**
     * Lightest enemy burst. The glow comes from power as in the other enemy bursts, so power 20
     * gives 0.5. No particle gets overrides, and the push is 5 away from the blast, with no
     * alignRotation call.
     */
    public void burstSmallEnemy(float offsetX, float posY, Enemy burst) {

        float x = offsetX;
        float y = posY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(burst.getPower() / 100f * 2.5f);

        //  Spawn background blast, firecloud, and debris particles
        int fireballCount = ColorParser.randomInt(10) + 7;

        for (int i = 0; i < fireballCount; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);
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
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);
        }

        //  Apply knockback to player character
        float gunYaw = (float) Math.atan2(world.getPlayer().getY() - y, world.getPlayer().getX() - x);
        // Same degree conversion as the larger enemy bursts. A player offset of (-1, -1) from the
        // blast gives atan2(-1, -1), which is -135 degrees.
        world.movePlayer(5, gunYaw * 57.295776f);

    }

    /**
     * Returns a shotgun pellet to shotgunPelletPool.
     */
    public void releaseShotgunPellet(ShotgunPellet shotgunPellet) {

        shotgunPelletPool.recyclePoolItem(shotgunPellet);

    }

    /**
     * Small burst with a glow scaled by seed / 100 * 2, then fireballs, smoke puffs and embers,
     * each counted as randomInt(3) + 2 and drawn separately. The player is not pushed.
     */
    public void burstSpray(float offsetX, float offsetY, float seed) {

        float x = offsetX;
        float y = offsetY;

        //  Spawn wave particle originating at burst centerpoint
        Spawner spawner = world.getSpawner();
        spawner.posX = x;
        spawner.posY = y;
        GlowParticle wave = (GlowParticle) spawner.glowPool.obtainPooledSprite(x, y, 0);
        wave.setUniformScale(seed / 100 * 2);

        //  Spawn background blast, firecloud, and debris particles
        int sparkFlecks = ColorParser.randomInt(3) + 2;

        for (int i = 0; i < sparkFlecks; i++) {

            spawner = world.getSpawner();
            spawner.posX = x;
            spawner.posY = y;
            FireballParticle particle = (FireballParticle) spawner.fireballPool.obtainPooledSprite(x, y, 0);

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
            // These swirls are drawn from emberPool as EmberParticle, the same pool the other
            // bursts use for embers.
            EmberParticle particle = (EmberParticle) spawner.emberPool.obtainPooledSprite(x, y, 0);

        }

    }

    /**
     * Returns an explosion particle; burstRocketTankBullet is the only method in this class that
     * obtains one.
     */
    public void releaseExplosion(ExplosionParticle particle) {

        explosionPool.recyclePoolItem(particle);

    }

    /**
     * Blaster bullets are obtained with a velocity and added to no list.
     */
    public BlasterBullet spawnBlasterBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (BlasterBullet) blasterBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Returns a halo, typed FlashParticle, to haloPool; burstRocketTankBullet is the only method
     * in this class that obtains one.
     */
    public void releaseHalo(FlashParticle particle) {

        haloPool.recyclePoolItem(particle);

    }

    public SparkParticle spawnSpark(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SparkParticle) sparkPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    public void releaseSpark(SparkParticle particle) {

        sparkPool.recyclePoolItem(particle);

    }

    /**
     * Cannon bullets are obtained with a velocity; burstCannonBullet takes the blast radius
     * separately.
     */
    public CannonBullet spawnCannonBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (CannonBullet) cannonBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Returns a smoke cloud to smokePool, the pool the bursts draw smoke clouds from.
     */
    public void releaseSmoke(SmokeParticle particle) {

        smokePool.recyclePoolItem(particle);

    }

    /**
     * Enemy bullets come from an EffectPool and are added to no list.
     */
    public EnemyBullet spawnEnemyBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (EnemyBullet) enemyBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Every burst except burstRocketBullet obtains fireballs from fireballPool, so those particles
     * belong back here.
     */
    public void releaseFireball(FireballParticle particle) {

        fireballPool.recyclePoolItem(particle);

    }

    public Car spawnCar(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The car is added to the enemy list after it is obtained. releaseCar both recycles it
        // and removes it.
        Car corpse = (Car) carPool.obtainSprite(offsetX, offsetY, angle);

        world.getEnemies().add(corpse);

        return corpse;

    }

    /**
     * All eleven bursts, and spawnPuff, draw smoke puffs from puffPool, so every puff belongs back
     * here.
     */
    public void releasePuff(SmokePuffParticle particle) {

        puffPool.recyclePoolItem(particle);

    }

    /**
     * Cluster-gun bullets are obtained with a velocity and added to no list.
     */
    public ClusterGunBullet spawnClusterGunBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ClusterGunBullet) clusterGunBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Embers come from emberPool in every burst except burstClusterGunBullet, burstClusterFragment
     * and burstRocketBullet.
     */
    public void releaseEmber(EmberParticle particle) {

        emberPool.recyclePoolItem(particle);

    }

    /**
     * Cluster fragments are obtained with a velocity and added to no list.
     */
    public ClusterFragment spawnClusterFragment(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (ClusterFragment) clusterFragmentPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Every burst opens with one glow from glowPool, so each burst leaves exactly one glow to be
     * released here.
     */
    public void releaseGlow(GlowParticle particle) {

        glowPool.recyclePoolItem(particle);

    }

    /**
     * The puff keeps the caller's alpha, unlike puffs obtained inside a burst.
     */
    public SmokePuffParticle spawnPuff(float targetX, float targetY, float alpha) {

        posX = targetX;
        posY = targetY;

        return (SmokePuffParticle) puffPool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Returns a laser-smoke particle to laserSmokePool.
     */
    public void releaseLaserSmoke(LaserSmokeParticle particle) {

        laserSmokePool.recyclePoolItem(particle);

    }

    public ExplosiveTank spawnExplosiveTank(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        // The explosive tank joins the enemy list, and releaseExplosiveTank removes it again.
        ExplosiveTank obstacle = (ExplosiveTank) explosiveTankPool.obtainSprite(posX, posY, velocityX);

        world.getEnemies().add(obstacle);

        return obstacle;

    }

    /**
     * Returns a spark streak to sparkStreakPool.
     */
    public void releaseSparkStreak(SparkStreakParticle particle) {

        sparkStreakPool.recyclePoolItem(particle);

    }

    /**
     * Heavy-tank bullets come from an EffectPool and are added to no list.
     */
    public HeavyTankBullet spawnHeavyTankBullet(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (HeavyTankBullet) heavyTankBulletPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Returns an exhaust particle to rocketExhaustPool.
     */
    public void releaseRocketExhaust(RocketExhaustParticle particle) {

        rocketExhaustPool.recyclePoolItem(particle);

    }

    public HeavyTank spawnHeavyTank(float offsetX, float offsetY, float angle) {

        posX = offsetX;
        posY = offsetY;

        // The heavy tank joins the enemy list, and releaseHeavyTank removes it again.
        HeavyTank shard = (HeavyTank) heavyTankPool.obtainSprite(offsetX, offsetY, angle);

        world.getEnemies().add(shard);

        return shard;

    }

    /**
     * Returns a muzzle flash to muzzleFlashPool.
     */
    public void releaseMuzzleFlash(MuzzleFlashParticle particle) {

        muzzleFlashPool.recyclePoolItem(particle);

    }

    /**
     * Laser beams are obtained like bullets, with a velocity as the third argument.
     */
    public LaserBeam spawnLaserBeam(float posX, float posY, float velocityX) {

        this.posX = posX;
        this.posY = posY;

        return (LaserBeam) laserBeamPool.obtainSprite(posX, posY, velocityX);

    }

    /**
     * Returns muzzle smoke to muzzleSmokePool, not to smokePool.
     */
    public void releaseMuzzleSmoke(MuzzleSmokeParticle particle) {

        muzzleSmokePool.recyclePoolItem(particle);

    }

    /**
     * Laser smoke keeps the caller's alpha and comes from a ProjectilePool.
     */
    public LaserSmokeParticle spawnLaserSmoke(float targetX, float targetY, float alpha) {

        this.posX = targetX;
        this.posY = targetY;

        return (LaserSmokeParticle) laserSmokePool.obtainPooledSprite(targetX, targetY, alpha);

    }

    /**
     * Returns a snowflake to snowflakePool.
     */
    public void releaseSnowflake(SnowflakeParticle particle) {

        snowflakePool.recyclePoolItem(particle);

    }

}
