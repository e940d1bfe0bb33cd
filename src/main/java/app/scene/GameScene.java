/*
 * Sets up one battle and hands per-frame work to a BattleUpdateHandler. The setup is a
 * zero-gravity Box2D world with three collision filters, ten particle batches, a floor of randomly
 * turned tiles, four wall bodies around a 40 by 20 arena of 50 px cells, the player's tank and the
 * HUD. Each onEnemyUpdate call pays score, raises difficulty, advances the wave count, grows the
 * arena every fifth wave, may drop loot and records a kill. checkSpawn reads the same wave and
 * difficulty values to decide when to spawn. A run ends through startZoomIn, which repairPlayer
 * can undo, or through showGameOver, which banks the results once.
 */
package app.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.privanex.tanksandrock.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.DrawType;

import app.game.hud.GameHud;
import app.target.Enemy;
import app.sprite.Spawner;
import app.sprite.PooledSprite;
import app.sprite.ScaledSprite;
import app.sprite.EnemySpawner;
import app.sprite.StaticPhysicsSprite;
import app.turret.PlayerTank;
import app.util.ColorParser;
import app.util.Screen;
import app.widgets.ParticleBatch;
import game.effect.PlayerWeaponSet;

/**
 * Main battle scene: particle slots, floor tiles, walls, the player's tank and the wave, difficulty
 * and score state that onEnemyUpdate advances.
 */
public class GameScene extends BaseScene {
    /**
     * There are ten particle slots. Each starts with room for slotSize (200) sprites, and its z
     * index equals its slot number, 0 to 9.
     */
    int slotCount;
    private int slotSize;
    /**
     * Starts from the player's best level (see the constructor) and rises by difficultyStep, 0.01,
     * on every onEnemyUpdate call, so 100 calls add one level.
     */
    private float difficulty;
    private float difficultyScale;
    private float difficultyStep;
    /**
     * Money earned this run. Each onEnemyUpdate adds the enemy's power times scoreFactor, so power
     * 10 pays 2.
     */
    private float score;
    private float scoreFactor;
    /**
     * waveLevel begins one above waveBase, at 3, and stops rising at maxWaves (50). waveLevel
     * minus waveBase sets how many onEnemyUpdate calls the current wave needs.
     */
    private int waveBase;
    private int waveLevel;
    private int maxWaves;
    private float spawnInterval;
    /**
     * Counts onEnemyUpdate calls since the wave last advanced.
     */
    private int tickCounter;
    /**
     * Arena size in 50 px cells. The arena starts at 40 by 20 cells (2000 by 1000 px) and grows by
     * 5 by 5 cells at most six times.
     */
    private int baseColumns;
    private int baseRows;
    private int growColumns;
    private int growRows;
    int columns;
    int rows;
    /**
     * Percent chance that an onEnemyUpdate call drops loot, drawn as 0 to 99 against 20.
     */
    private int bonusChance;
    /**
     * Read from the settings at construction. zoomOut changes and saves it, and repairPlayer and
     * restoreHud reapply it.
     */
    private float zoomLevel;
    private boolean paused;
    public float rewardMultiplier;
    boolean repairUsed;
    private boolean rewardDoubled;
    boolean adReady;
    float adCheckInterval;
    float adCheckTimer;
    boolean playerDown;
    float repairOfferDelay;
    float resultDelay;
    boolean resultsRecorded;
    int backgroundIndex;
    int floorTextureIndex;
    /**
     * Enemy budget for the starting arena; enemyBudget scales it by arena area as the arena grows.
     */
    private int baseBudget;
    int enemyBudget;
    GameScene scene;
    PhysicsWorld physicsWorld;
    public FixtureDef playerFixture;
    public FixtureDef enemyFixture;
    public FixtureDef wallFixture;
    /**
     * Holds the four walls and the player tank.
     */
    ArrayList boundaries;
    ArrayList enemies;
    ArrayList particles;
    Spawner spawner;
    EnemySpawner enemySpawner;
    ParticleBatch[] particleBatches;
    private SpriteBatch arena;
    SpriteBatch tileBatch;
    StaticPhysicsSprite wallLeft;
    StaticPhysicsSprite wallRight;
    StaticPhysicsSprite wallBottom;
    StaticPhysicsSprite wallTop;
    PlayerTank player;
    GameHud hud;

    public GameScene(MainActivity activity) {
        super(activity);
        slotCount = 10;
        slotSize = 200;
        difficulty = 1.0F;
        difficultyScale = 0.75F;
        difficultyStep = 0.01F;
        score = 0.0F;
        scoreFactor = 0.2F;
        waveBase = 2;
        waveLevel = waveBase + 1;
        maxWaves = 50;
        spawnInterval = 7.0F;
        tickCounter = 0;
        baseColumns = 40;
        baseRows = 20;
        growColumns = 5;
        growRows = 5;
        columns = baseColumns;
        rows = baseRows;
        bonusChance = 20;
        zoomLevel = 1.0F;
        paused = false;
        rewardMultiplier = 2.0F;
        repairUsed = false;
        rewardDoubled = false;
        adReady = false;
        adCheckInterval = 5.0F;
        adCheckTimer = 5.0F;
        playerDown = false;
        repairOfferDelay = 0.0F;
        resultDelay = 0.0F;
        resultsRecorded = false;
        backgroundIndex = 0;
        floorTextureIndex = 0;
        baseBudget = 150;
        enemyBudget = baseBudget;
        scene = GameScene.this;
        setBackground(new Background(0.0F, 0.0F, 0.0F));
        // The zero gravity vector means bodies move only by impulses and contacts, and the false
        // turns off body sleeping.
        physicsWorld = new PhysicsWorld(new Vector2(0.0F, 0.0F), false);
        // Box2D lets two fixtures touch only if each mask has the other's category bit. The player
        // (playerFixture: 1, mask 2|16|32) meets enemies and walls; enemies (enemyFixture: 2, mask
        // 1|2|8) meet the player and each other but not the walls, so they drive in from outside;
        // walls (wallFixture: 32, mask 1|8) meet only the player.
        playerFixture = PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 1, (short) 50, (short) 0);
        enemyFixture = PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 2, (short) 11, (short) 0);
        wallFixture = PhysicsFactory.createFixtureDef(0.0F, 0.0F, 0.0F, false, (short) 32, (short) 9, (short) 0);
        boundaries = new ArrayList();
        enemies = new ArrayList();
        particles = new ArrayList();
        spawner = new Spawner(GameScene.this);
        enemySpawner = new EnemySpawner(GameScene.this);
        particleBatches = new ParticleBatch[slotCount];

        // Each slot gets its own batch at the origin. setIgnoreUpdate(true) skips the batch in the
        // scene's update pass.
        for (int i = 0; i < slotCount; i++) {
            particleBatches[i] = new ParticleBatch(activity.textures.gameAtlas, slotSize, activity.textures.vertexBufferObjectManager);
            particleBatches[i].submit();
            particleBatches[i].setPosition(0, 0);
            particleBatches[i].setZIndex(i);
            attachChild(particleBatches[i]);
            particleBatches[i].setIgnoreUpdate(true);
        }

        // limit level by player's maxLevel
        difficulty = 1.0F + (activity.progress.getMaxLevel() - 1.0F) * difficultyScale;

        // The difficulty never starts more than 5 below the best level. Scaling wins up to
        // maxLevel 21, where both rules give 16. At maxLevel 30 scaling gives 22.75 and the floor
        // raises it to 25; at maxLevel 1 the difficulty is 1.
        if (difficulty < activity.progress.getMaxLevel() - 5.0F) {
            difficulty = activity.progress.getMaxLevel() - 5.0F;
        }

        // Only whole tens of difficulty shorten the interval: 25 gives 7 - 2 = 5, and from 40
        // upward the value stays at 3.
        spawnInterval = 7 - (int) (difficulty / 10.0F);
        if (spawnInterval < 3.0F) {
            spawnInterval = 3.0F;
        }

        // A one-sprite static batch at z 1. Walls, the player and every sprite passed to addSprite
        // become its children.
        arena = new SpriteBatch(activity.textures.gameAtlas, 1, activity.textures.vertexBufferObjectManager, DrawType.STATIC);
        attachChild(arena);
        arena.setZIndex(1);
        float arenaWidth = (float) (columns * 50);
        float arenaHeight = (float) (rows * 50);
        backgroundIndex = ColorParser.randomInt(3);
        // Leaves room for six growth steps, 30 cells each way, so the floor and walls are built
        // once for the largest arena: 3500 by 2500 px.
        int spawnWidth = 6 * growColumns;
        int spawnHeight = 6 * growRows;
        float floorWidth = arenaWidth + (float) (spawnWidth * 50);
        float floorHeight = arenaHeight + (float) (spawnHeight * 50);

        if (tileBatch != null) {
            tileBatch.detachSelf();
            tileBatch.dispose();
            tileBatch = null;
        }

        // floor tiles cover the arena plus the room it can still grow into
        int tilesX = (int) (floorWidth / 50 + 1);
        // For those sizes the floor is 71 by 51 tiles, 3621 sprites, and the batch capacity has
        // one slot to spare.
        int tilesY = (int) (floorHeight / 50 + 1);
        tileBatch = new SpriteBatch(activity.textures.backgroundAtlas, tilesX * tilesY + 1, activity.textures.vertexBufferObjectManager);

        for (int y = 0; y < tilesY; y++) {
            for (int x = 0; x < tilesX; x++) {
                // Every tile uses the backgroundIndex region. Each gets a random rotation in steps
                // of 90 degrees and an alpha lowered in steps of 0.05. The 1.01 scale makes
                // neighbouring tiles overlap slightly.
                tileBatch.draw(activity.textures.backgroundRegion.getTextureRegion(backgroundIndex),
                               (float) x * 50, (float) y * 50, 50, 50, ColorParser.randomInt(4) * 90, 1.01F, 1.01F, 1.0F, 1.0F, 1.0F, 1.0F - ColorParser.randomInt(4) * 0.05F);
            }
        }

        tileBatch.submit();
        attachChild(tileBatch);
        tileBatch.setIgnoreUpdate(true);
        // Z -1 draws the floor beneath the arena batch and all particle slots.
        tileBatch.setZIndex(-1);
        floorTextureIndex = ColorParser.randomInt(3);

        // The camera is held to the current arena, not the larger floor, until onEnemyUpdate
        // widens it.
        activity.getCamera().setBounds(0.0F, 0.0F, arenaWidth, arenaHeight);
        // The side walls sit one cell outside the arena and are already 2500 px tall, and the top
        // and bottom walls are 3500 px wide. Growth therefore only has to move them.
        arena.attachChild(wallLeft = new StaticPhysicsSprite(GameScene.this, -50, 0, 50, arenaHeight + (float) (spawnHeight * 50), activity.textures.rectangleRegion));
        boundaries.add(wallLeft);
        arena.attachChild(wallRight = new StaticPhysicsSprite(GameScene.this, arenaWidth, 0, 50, arenaHeight + (float) (spawnHeight * 50), activity.textures.rectangleRegion));
        boundaries.add(wallRight);
        arena.attachChild(wallBottom = new StaticPhysicsSprite(GameScene.this, 0, -50, arenaWidth + (float) (spawnWidth * 50), 50, activity.textures.rectangleRegion));
        boundaries.add(wallBottom);
        arena.attachChild(wallTop = new StaticPhysicsSprite(GameScene.this, 0, arenaHeight, arenaWidth + (float) (spawnWidth * 50), 50, activity.textures.rectangleRegion));
        boundaries.add(wallTop);
        // The tank starts near the arena centre, at (939.5, 450) for 40 by 20 cells.
        arena.attachChild(player = new PlayerTank(GameScene.this, columns * 50.0F / 2.0F - 60.5F, rows * 50.0F / 2.0F - 50.0F, activity.textures.playerBodyRegion));
        boundaries.add(player);
        player.getWeapons().reset();
        hud = new GameHud(GameScene.this);
        hud.setLevel(difficulty);
        zoomLevel = activity.settings.getZoomFactor();
        registerUpdateHandler(new BattleUpdateHandler(this));
        sortChildren();
    }

    /**
     * Spawns when the wave's budget, waveLevel * difficulty, minus the total power on the field
     * leaves room for at least one more difficulty. waveLevel 3 at difficulty 10 spawns while the
     * field power is at most 20. Every entry in enemies must be an Enemy.
     */
    static void checkSpawn(GameScene scene) {
        float count = 0.0F;

        // An empty list sums to 0, so with waveLevel 3 and any positive difficulty a spawn is
        // requested.
        for (int i = scene.enemies.size() - 1; i >= 0; i--) {
            Enemy enemy = (Enemy) scene.enemies.get(i);
            count += enemy.power;
        }

        // spawn more while the enemies on the field stay below the wave's total power
        if (scene.waveLevel * scene.difficulty - count >= scene.difficulty) {
            scene.enemySpawner.spawnDue(scene.difficulty);
        }
    }

    public void startZoomIn() {
        hud.setOverlayVisible(true);
        player.breakDown();
        // The 0.25 change cap makes the camera ease towards 1.5x instead of jumping. repairPlayer
        // and restoreHud set the cap back to 1.
        activity.getCamera().setMaxZoomFactorChange(0.25F);
        activity.getCamera().setZoomFactor(1.5F);
        repairOfferDelay = 3.0F;
    }

    public void beginResults() {
        // resultsRecorded makes this bank the best level and money once per scene, however often
        // it is called.
        if (!resultsRecorded) {
            resultsRecorded = true;
            activity.progress.updateMaxLevel(difficulty);
            activity.progress.addMoney(score);
            activity.tracker.save();
        }
    }

    public ArrayList getEnemies() {
        return enemies;
    }

    /**
     * With rewardMultiplier 2 this pays the score once more, on top of the score that beginResults
     * adds.
     */
    public void grantDoubleReward() {
        rewardDoubled = true;
        activity.progress.addMoney(score * (rewardMultiplier - 1.0F));
        hud.setGoodJobVisible(false);
        hud.setPerfectVisible(true);
    }

    public float getHeightPx() {
        // Pixel size of the current arena; it starts at 2000 by 1000 and follows columns and rows
        // as they grow.
        return rows * 50;
    }

    public float getWidthPx() {
        return columns * 50;
    }

    public GameHud getHud() {
        return hud;
    }

    public float getScore() {
        return score;
    }

    public PhysicsWorld getPhysicsWorld() {
        return physicsWorld;
    }

    public PlayerTank getPlayer() {
        return player;
    }

    public PlayerWeaponSet getPlayerWeapons() {
        return (PlayerWeaponSet) player.getWeapons();
    }

    public Spawner getSpawner() {
        return spawner;
    }

    public ArrayList getBoundaries() {
        return boundaries;
    }

    /**
     * The new slot size is the old batch's capacity plus slotSize: a full 200 is rebuilt as 400. An
     * empty slot counts as 0. Sorting puts the new batch back at its slot's depth.
     */
    public void respawnSlot(int index) {
        int level = 0;

        if (particleBatches[index] != null) {
            level = particleBatches[index].getSlotCapacity();
            particleBatches[index].detachSelf();
            particleBatches[index].dispose();
            particleBatches[index] = null;
        }

        particleBatches[index] = new ParticleBatch(activity.textures.gameAtlas, level + slotSize, activity.textures.vertexBufferObjectManager);
        particleBatches[index].submit();
        particleBatches[index].setPosition(0, 0);
        particleBatches[index].setZIndex(index);
        scene.attachChild(particleBatches[index]);
        particleBatches[index].setIgnoreUpdate(true);
        scene.sortChildren();
    }

    public boolean isRewardDoubled() {
        return rewardDoubled;
    }

    public boolean isAdReady() {
        return adReady;
    }

    public void removeParticle(ScaledSprite entity) {
        particles.remove(entity);
    }

    public void repairPlayer() {
        // Undoes startZoomIn: it revives the tank, lifts the zoom cap, snaps back to the saved
        // zoom and stops looping sounds. repairUsed records that a repair was taken.
        player.revive();
        activity.getCamera().setMaxZoomFactorChange(1.0F);
        activity.getCamera().setZoomFactorDirect(zoomLevel);
        hud.setRepairVisible(false);
        playerDown = false;
        repairUsed = true;
        activity.sounds.stopLoops();
    }

    /**
     * Returns the camera to a plain screen view: no HUD, no chase target, screen-sized bounds,
     * zoom 1, no rotation, centred.
     */
    public void resetCamera() {
        activity.getCamera().setMaxZoomFactorChange(1.0F);
        activity.getCamera().setHUD(null);
        activity.getCamera().setChaseEntity(null);
        activity.getCamera().set(0, 0, Screen.cameraWidth, Screen.cameraHeight);
        activity.getCamera().setBounds(0, 0, Screen.cameraWidth, Screen.cameraHeight);
        activity.getCamera().setZoomFactorDirect(1.0F);
        activity.getCamera().setRotation(0);
        activity.getCamera().setCenterDirect((float) Screen.cameraWidth / 2, Screen.cameraHeight / 2.0F);
    }

    public void alignRotation(float prevRotation) {
        // This only ever widens the rotation's magnitude. At 10 degrees, a call with -20 sets -20
        // and a call with 5 changes nothing.
        if (Math.abs(activity.getCamera().getRotation()) < Math.abs(prevRotation)) {
            activity.getCamera().setRotation(prevRotation);
        }
    }

    public void restoreHud() {
        activity.getCamera().setMaxZoomFactorChange(1.0f);
        activity.getCamera().setHUD(hud);
        activity.getCamera().setCenterDirect(player.getCenterX(), player.getCenterY());
        // The chase target comes from the scene manager's game scene, not from this instance's
        // player field.
        activity.getCamera().setChaseEntity(activity.sceneManager.gameScene.player.muzzle);
        activity.getCamera().setZoomFactorDirect(zoomLevel);
    }

    public void applyPowerUp(int index) {
        getPlayerWeapons().selectWeapon(index);
        player.setBarrelIndex(index);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // setIgnoreUpdate stops this scene's update pass, including its registered handlers, and
        // sounds are muted to match.
        setIgnoreUpdate(paused);

        if (paused) {
            activity.sounds.muteAll();
        } else {
            activity.sounds.unmuteAll();
        }
    }

    public void zoomOut() {
        // Each call steps out by 0.1, and once the value drops below 0.5 it wraps back to 1. The
        // value is saved, so the next GameScene starts from it.
        zoomLevel -= 0.1f;

        if (zoomLevel < 0.5f) {
            zoomLevel = 1f;
        }

        activity.getCamera().setZoomFactor(zoomLevel);
        activity.settings.setZoomFactor(zoomLevel);
    }

    public void movePlayer(float x, float y) {
        player.addImpulse(x, y);
    }

    public void addParticle(ScaledSprite entity) {
        particles.add(entity);
    }

    public void addSprite(PooledSprite missile) {
        // Sorting the arena's children places the new sprite by its z index among the walls and
        // the player.
        arena.attachChild(missile);
        arena.sortChildren();
    }

    public void resumeHud() {
        // The same HUD swap as grantDoubleReward, without paying any money.
        hud.setGoodJobVisible(false);
        hud.setPerfectVisible(true);
    }

    public void onEnemyUpdate(Enemy enemy) {
        // Power 10 adds 2 to the score. The HUD shows the difficulty as it was before this call's
        // 0.01 rise.
        score += enemy.power * scoreFactor;
        hud.setMoney(score);
        hud.setLevel(difficulty);
        difficulty += difficultyStep;

        // A wave needs spawnInterval * (waveLevel - waveBase) calls. With an interval of 5, wave 3
        // advances after 5 calls and wave 4 after 10. Once waveLevel reaches maxWaves, the counter
        // still resets but nothing else changes.
        if (++tickCounter >= (float) spawnInterval * (waveLevel - waveBase)) {
            tickCounter = 0;

            if (waveLevel < maxWaves) {
                waveLevel++;

                // Every fifth wave the arena grows, up to the six steps that the floor and the
                // walls are built for.
                if (waveLevel % 5 == 0 && columns < baseColumns + 6 * growColumns) {
                    // Wave 5 takes the arena to 45 by 25 cells. After wave 30 it is 70 by 50
                    // cells, exactly the size of the floor.
                    columns += growColumns;
                    rows += growRows;
                    float arenaWidth = (float) (columns * 50);
                    float arenaHeight = (float) (rows * 50);
                    activity.getCamera().setBounds(0.0F, 0.0F, arenaWidth, arenaHeight);
                    // The left and bottom walls keep their place at the origin; only the right and
                    // top walls move out to the new edges.
                    wallLeft.moveBody(-50, 0);
                    wallRight.moveBody(arenaWidth, 0);
                    wallBottom.moveBody(0, -50);
                    wallTop.moveBody(0, arenaHeight);
                    // Multiplying before dividing keeps integer precision: for 45 by 25 cells, 150
                    // * 1125 / 800 gives 210.
                    enemyBudget = baseBudget * (columns * rows) / (baseColumns * baseRows);
                }
            }
        }

        int bonus = bonusChance;
        boolean dropBonus;

        // The shared generator is read under the ColorParser class lock. A draw of 0 to 99 below
        // 20 gives a 20 percent drop.
        synchronized (ColorParser.class) {
            dropBonus = ColorParser.random.nextInt(100) < bonus;
        }

        if (dropBonus) {
            // -1 and 0 always drop. 1 to 7 drop only when the player's weapon at that index has a
            // level of at least 0. Any other value drops nothing.
            int powerUp = ColorParser.randomInt(9) - 1;

            // Loot appears at the enemy's position.
            if (powerUp == -1) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(-1);
            } else if (powerUp == 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(0);
            } else if (powerUp == 1 && getPlayerWeapons().getWeapon(1).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(1);
            } else if (powerUp == 2 && getPlayerWeapons().getWeapon(2).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(2);
            } else if (powerUp == 3 && getPlayerWeapons().getWeapon(3).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(3);
            } else if (powerUp == 4 && getPlayerWeapons().getWeapon(4).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(4);
            } else if (powerUp == 5 && getPlayerWeapons().getWeapon(5).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(5);
            } else if (powerUp == 6 && getPlayerWeapons().getWeapon(6).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(6);
            } else if (powerUp == 7 && getPlayerWeapons().getWeapon(7).getLevel() >= 0) {
                spawner.spawnLoot(enemy.getX(), enemy.getY(), 0).setBonusType(7);
            }
        }

        activity.tracker.addEnemyKill(enemy.getType());
    }

    public void showGameOver() {
        hud.setOverlayVisible(true);
        // Clearing the chase target leaves the camera where the tank explodes. The results are
        // banked at once, and resultDelay is set to 2 s.
        activity.getCamera().setChaseEntity(null);
        player.explode();
        resultDelay = 2.0f;
        beginResults();
    }
}
