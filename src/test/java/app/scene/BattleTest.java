/*
 * Plays whole battles on a Robolectric screen of 800 by 480 dp in landscape. Each test reaches the
 * battle through the start and hub buttons, then moves game time forward with run and sends
 * touches straight to the engine. Pointer 0 works the left stick, pressed near x 200, and pointer
 * 1 the right stick near x 600, each pushed 60 px from where it went down. Helpers sum enemy
 * power, measure distances between centres and search the texts on the camera's HUD.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static app.scene.Screens.run;
import static app.scene.Screens.tap;
import static app.scene.Screens.texts;

import com.privanex.tanksandrock.MainActivity;

import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.hazard.MachineGunBullet;
import app.target.Enemy;
import app.turret.PlayerTank;
import app.util.Screen;

/**
 * The battle, started as a player starts it: from the start screen to the hub, then its play
 * button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class BattleTest {
    private MainActivity activity;
    private GameScene battle;

    @Before
    public void startBattleFromTheHub() {
        activity = Screens.start();
        tap(activity, activity.sceneManager.startScene.playButton);
        tap(activity, activity.sceneManager.mainMenuScene.playButton);
        // After the second tap the engine's scene is the battle; the cast fails if the tap led
        // anywhere else.
        battle = (GameScene) activity.getEngine().getScene();
    }

    @Test
    public void enemiesComeInWavesDriveUpAndFire() {
        // A tenth of a second is enough for the first wave to put an enemy in the list.
        run(0.1f);
        Enemy first = (Enemy) battle.getEnemies().get(0);
        float startDistance = distanceToPlayer(first);
        run(12);
        // Over 12 s the enemy closes by more than 200 px, and its fire takes the tank below full
        // health.
        assertTrue(distanceToPlayer(first) < startDistance - 200);
        assertTrue(battle.getPlayer().getHealth() < battle.getPlayer().getMaxHealth());
    }

    @Test
    public void theLeftStickDrivesTheTankAndTheRightStickFires() {
        PlayerTank player = battle.getPlayer();
        float x = player.getCenterX();
        float y = player.getCenterY();
        touch(200, 300, TouchEvent.ACTION_DOWN, 0);
        touch(260, 300, TouchEvent.ACTION_MOVE, 0);
        run(2);
        // The left stick pushed 60 px right moves the tank more than 50 px right in 2 s, with y
        // held within 5 px.
        assertTrue(player.getCenterX() > x + 50);
        assertEquals(y, player.getCenterY(), 5);

        touch(600, 300, TouchEvent.ACTION_DOWN, 1);
        // The right stick pushed 60 px up reports nonzero power, and within half a second its fire
        // shows up as machine-gun bullets in the boundary list.
        touch(600, 240, TouchEvent.ACTION_MOVE, 1);
        assertTrue(battle.hud.getJoystick(1).getPower() > 0);
        run(0.5f);
        int pellets = 0;
        for (Object sprite : battle.getBoundaries()) {
            if (sprite instanceof MachineGunBullet) {
                pellets++;
            }
        }
        assertTrue(pellets > 0);
    }

    @Test
    public void shotsDestroyAnEnemyAndRaiseTheScore() {
        Enemy target = nearestEnemy();
        touch(600, 300, TouchEvent.ACTION_DOWN, 1);

        // Re-aiming every 0.1 s follows the moving target, for at most 10 s, until the first kill
        // scores.
        for (int i = 0; i < 100 && battle.getScore() == 0; i++) {
            aimAt(target);
            run(0.1f);
        }

        // A quad is power 1, and a kill scores a fifth of the power.
        assertEquals(0.2f, battle.getScore(), 0.001f);
        // Index 0 of the tracker counts kills of the first kind, the quad in the order checked
        // further down.
        assertEquals(1, activity.tracker.getEnemyCount(0));
    }

    @Test
    public void aPickupRepairsTheTankOrRefillsAWeapon() {
        PlayerTank player = battle.getPlayer();
        // Bonus type 0 repairs: health lowered by 600 comes back to 800 once the tank collects the
        // pickup spawned on its centre.
        player.reduceHealth(600);
        battle.getSpawner().spawnLoot(player.getCenterX(), player.getCenterY(), 0).setBonusType(0);
        run(0.1f);
        assertEquals(800, player.getHealth(), 0.01f);

        // A shotgun pickup gives back one step (20) of its ammunition.
        battle.getPlayerWeapons().getWeapon(1).useAmmo(50);
        int ammunition = battle.getPlayerWeapons().getWeapon(1).getAmmo();
        battle.getSpawner().spawnLoot(player.getCenterX(), player.getCenterY(), 0).setBonusType(1);
        run(0.1f);
        assertEquals(ammunition + 20, battle.getPlayerWeapons().getWeapon(1).getAmmo());
    }

    @Test
    public void aDestroyedTankEndsTheBattleAndItCanBeRestarted() {
        // With all health taken the tank is hidden within 0.1 s, while the result panel appears
        // only after a further delay of up to 2 s.
        battle.getPlayer().reduceHealth(battle.getPlayer().getHealth());
        run(0.1f);
        assertFalse(battle.getPlayer().isVisible());
        assertFalse(shows("Perfect!"));
        run(2);
        assertTrue(shows("Perfect!"));

        // The button right of centre at y 330 restarts: the engine gets a new GameScene whose tank
        // is alive.
        tap(activity, Screen.cameraWidth / 2 + 60, 330);
        run(1);
        GameScene next = (GameScene) activity.getEngine().getScene();
        assertNotSame(battle, next);
        assertTrue(next.getPlayer().isAlive());
    }

    @Test
    public void aBattleWithKillsPaysTheScoreWhenItEnds() {
        // Each 1000-damage hit kills the enemy at the head of the list, so ten kills at 0.2 each
        // make a score of 2.
        for (int kill = 0; kill < 10; kill++) {
            ((Enemy) battle.getEnemies().get(0)).damage(1000);
            run(0.1f);
        }
        float score = battle.getScore();
        assertEquals(2, score, 0.001f);
        // Five more seconds let the ad video become ready, which the repair offer below depends
        // on.
        run(5);
        assertTrue(battle.isAdReady());

        // With a video ready, the wreck is offered a repair first; turning it down ends the battle.
        battle.getPlayer().reduceHealth(battle.getPlayer().getHealth());
        run(3.5f);
        assertTrue(shows("Repair the tank?"));
        // The button near the bottom right declines the repair; the end panel then shows the score
        // rounded to whole dollars, and the money equals that score.
        tap(activity, Screen.cameraWidth - 60, 420);
        run(0.1f);
        assertTrue(shows("Good job!"));
        assertTrue(shows("You earned " + String.format("%.0f", score) + " $"));
        assertEquals(score, activity.progress.getMoney(), 0.001f);

        // The button left of centre at y 260 leads back to the hub scene.
        tap(activity, Screen.cameraWidth / 2 - 60, 260);
        run(1);
        assertEquals(activity.sceneManager.mainMenuScene, activity.getEngine().getScene());
    }

    @Test
    public void anEnemyDiesOnceOnTheHitThatEmptiesIt() {
        run(0.1f);
        Enemy enemy = (Enemy) battle.getEnemies().get(0);
        // Leaves exactly one point of health, so the enemy lives and nothing is scored yet.
        enemy.damage(enemy.getHealth() - 1);
        assertTrue(enemy.isAlive());
        assertEquals(0, battle.getScore(), 0);

        enemy.damage(5);
        // This second hit lands on a dead enemy; the score and kill count staying at one kill show
        // the death is counted only once.
        enemy.damage(5);
        assertFalse(enemy.isAlive());
        assertFalse(battle.getEnemies().contains(enemy));
        assertEquals(0.2f, battle.getScore(), 0.001f);
        assertEquals(1, activity.tracker.getEnemyCount(0));
    }

    @Test
    public void theRepairedTankTakesNoDamageUntilItsGlowEnds() {
        PlayerTank player = battle.getPlayer();
        player.reduceHealth(500);
        // Repair restores full health and starts a glow during which damage is ignored; after 5.1
        // s the same damage counts.
        battle.repairPlayer();
        assertEquals(player.getMaxHealth(), player.getHealth(), 0);
        player.reduceHealth(100);
        assertEquals(player.getMaxHealth(), player.getHealth(), 0);
        run(5.1f);
        player.reduceHealth(100);
        assertEquals(player.getMaxHealth() - 100, player.getHealth(), 0);
    }

    @Test
    public void eachKindCostsItsBaseCostTimesItsLane() {
        Enemy[] kinds = {
            battle.getSpawner().spawnQuad(0, 0, 0), battle.getSpawner().spawnCar(0, 0, 0),
            battle.getSpawner().spawnTank(0, 0, 0), battle.getSpawner().spawnExplosiveTank(0, 0, 0),
            battle.getSpawner().spawnSawTank(0, 0, 0), battle.getSpawner().spawnLaserTank(0, 0, 0),
            battle.getSpawner().spawnHeavyTank(0, 0, 0), battle.getSpawner().spawnRocketTank(0, 0, 0) };
        // Base costs in the spawn order above; each list index is also the type that enemy
        // reports.
        float[] baseCosts = {1, 2, 5, 8, 14, 20, 30, 45};

        for (int kind = 0; kind < kinds.length; kind++) {
            // At level 3 a kind's power is its base cost times 3, its maximum health its base cost
            // times 100, and its first weapon is level 3 too; the tank, base 5, has power 15 and
            // health 500.
            kinds[kind].setLevel(3);
            assertEquals(kind, kinds[kind].getType());
            assertEquals(baseCosts[kind], kinds[kind].baseCost, 0);
            assertEquals(baseCosts[kind] * 3, kinds[kind].getPower(), 0);
            assertEquals(baseCosts[kind] * 100, kinds[kind].getMaxHealth(), 0);
            assertEquals(3, kinds[kind].getWeapons().getWeapon(0).getLevel());
        }
    }

    @Test
    public void spawningStopsAtTheWavesBudgetAndAWaveOfKillsRaisesIt() {
        // At difficulty 1 the third wave holds 3 of power: three quads.
        run(0.1f);
        assertEquals(3, fieldPower(), 0);
        // Checking again while the wave's budget is spent adds nothing.
        GameScene.checkSpawn(battle);
        assertEquals(3, fieldPower(), 0);

        // Seven kills (the spawn interval times one) end the wave; the fourth holds 4.
        for (int kill = 0; kill < 7; kill++) {
            // Field power is back at 3 before each kill, so every killed quad has been replaced
            // within the 0.1 s step.
            assertEquals(3, fieldPower(), 0);
            ((Enemy) battle.getEnemies().get(0)).damage(1000);
            run(0.1f);
        }
        assertEquals(4, fieldPower(), 0);

        // Each pick must fit what is left of the budget, so a budget of 10 spawns exactly 10.
        for (int spawn = 0; spawn < 20; spawn++) {
            float before = fieldPower();
            // Each call adds exactly 10 of power, twenty times over, whatever kinds it picks.
            battle.enemySpawner.spawnDue(10);
            assertEquals(before + 10, fieldPower(), 0);
        }
    }

    @Test
    public void theArenaGrowsEveryFifthWaveOnlyAsFarAsItsWallsAndFloorReach() {
        run(0.1f);
        Enemy enemy = (Enemy) battle.getEnemies().get(0);
        // Seven calls per wave level above the base take the battle from wave 3 to wave 50.
        for (int call = 0; call < 8000; call++) {
            battle.onEnemyUpdate(enemy);
        }
        // The arena stops at 3500 by 2500 px, the reach of its walls and floor, however many waves
        // have passed.
        assertEquals(3500, battle.getWidthPx(), 0);
        assertEquals(2500, battle.getHeightPx(), 0);
    }

    @Test
    public void enemiesCrossTheWallsButTheTankCannot() {
        // Enemies start 300 px outside the arena and drive in across its walls.
        run(0.1f);
        Enemy enemy = (Enemy) battle.getEnemies().get(0);
        // The first enemy starts outside the arena and is inside it after 8 s.
        assertFalse(inArena(enemy));
        run(8);
        assertTrue(inArena(enemy));

        touch(200, 300, TouchEvent.ACTION_DOWN, 0);
        touch(140, 300, TouchEvent.ACTION_MOVE, 0);
        run(15);
        // After 15 s pushed left, the tank rests against the left wall: at most 1 px past it and
        // under 10 px from it.
        assertTrue(battle.getPlayer().getX() >= -1);
        assertTrue(battle.getPlayer().getX() < 10);
    }

    @Test
    public void anEnemyCannotStayInsideTheTank() {
        // A car put down on the tank's centre: on its own it would take a second to drive out.
        PlayerTank player = battle.getPlayer();
        Enemy enemy = battle.getSpawner().spawnCar(player.getCenterX() - 45, player.getCenterY() - 22.5f, 0);
        assertTrue(player.contains(enemy.getCenterX(), enemy.getCenterY()));
        // Within half a second the overlap has been pushed apart.
        run(0.5f);
        assertFalse(player.contains(enemy.getCenterX(), enemy.getCenterY()));
    }

    private boolean inArena(Enemy enemy) {
        // Strictly inside, in pixels: a centre lying on a wall counts as outside.
        return enemy.getCenterX() > 0 && enemy.getCenterX() < battle.getWidthPx()
                && enemy.getCenterY() > 0 && enemy.getCenterY() < battle.getHeightPx();
    }

    /**
     * Sums the power of every enemy on the field, the quantity the wave budget is measured in.
     */
    private float fieldPower() {
        float power = 0;
        for (Object enemy : battle.getEnemies()) {
            power += ((Enemy) enemy).getPower();
        }
        return power;
    }

    private Enemy nearestEnemy() {
        // Steps 0.1 s at a time for up to 20 s and returns the first enemy found within 350 px of
        // the tank.
        for (int i = 0; i < 200; i++) {
            run(0.1f);
            for (Object enemy : battle.getEnemies()) {
                if (distanceToPlayer((Enemy) enemy) < 350) {
                    return (Enemy) enemy;
                }
            }
        }
        throw new AssertionError("no enemy came near");
    }

    private float distanceToPlayer(Enemy enemy) {
        return (float) Math.hypot(enemy.getCenterX() - battle.getPlayer().getCenterX(), enemy.getCenterY() - battle.getPlayer().getCenterY());
    }

    // Pushes the right stick, held down at (600, 300), toward the enemy.
    private void aimAt(Enemy enemy) {
        // With y first, atan2 gives the angle from the tank to the enemy in screen coordinates, y
        // growing downward.
        double angle = Math.atan2(enemy.getCenterY() - battle.getPlayer().getCenterY(), enemy.getCenterX() - battle.getPlayer().getCenterX());
        touch(600 + 60 * (float) Math.cos(angle), 300 + 60 * (float) Math.sin(angle), TouchEvent.ACTION_MOVE, 1);
    }

    private boolean shows(String text) {
        // Only the texts on the camera's HUD are searched, where the battle's panels are drawn.
        return texts(activity.getCamera().getHUD()).contains(text);
    }

    private void touch(float x, float y, int action, int pointer) {
        // The event goes straight to the engine, taking the same path as a screen touch; the
        // pointer id tells the two sticks apart.
        activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, action, pointer));
    }
}
