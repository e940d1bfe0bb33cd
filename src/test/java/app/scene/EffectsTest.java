/*
 * Runs real battles, entered through the start and hub buttons, and checks which particles appear
 * in battle.particles as things happen: shots, hits, blasts, deaths, driving and the knocked-out
 * tank. seenDuring steps the main looper in 10 ms frames and gathers each distinct live particle,
 * so effects are found by class. Other tests check that a particle leaves the list when its life
 * ends and is reused by the next spawn, and record what one particle batch is asked to draw.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privanex.tanksandrock.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.effects.MuzzleSmokeParticle;
import app.effects.SmokePuffParticle;
import app.effects.MuzzleFlashParticle;
import app.effects.FireballParticle;
import app.effects.EmberParticle;
import app.effects.FlashParticle;
import app.effects.GlowParticle;
import app.effects.HitFlashParticle;
import app.effects.TrackMarkParticle;
import app.effects.SmokeParticle;
import app.effects.SparkStreakParticle;
import app.target.Enemy;
import app.widgets.ParticleBatch;

/**
 * The particles of a battle started from the start screen: who spawns them, their return to the
 * pools, and how the battle draws them.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private MainActivity activity;
    private GameScene battle;

    @Before
    public void startBattleFromTheHub() {
        activity = Screens.start();
        Screens.tap(activity, activity.sceneManager.startScene.playButton);
        Screens.tap(activity, activity.sceneManager.mainMenuScene.playButton);
        battle = (GameScene) activity.getEngine().getScene();
    }

    @Test
    public void eachShotPutsSmokeAndAFlashAtTheMuzzle() {
        touch(600, 300, TouchEvent.ACTION_DOWN, 1);
        // Holding the right stick 60 px up keeps firing; half a second gives 50 frames to catch
        // the muzzle effects.
        touch(600, 240, TouchEvent.ACTION_MOVE, 1);
        List<Object> seen = seenDuring(0.5f);
        assertTrue(has(seen, MuzzleSmokeParticle.class));
        assertTrue(has(seen, MuzzleFlashParticle.class));
    }

    @Test
    public void aHitFlashesWhereTheShotStrikes() {
        Screens.run(0.1f);
        Enemy enemy = (Enemy) battle.getEnemies().get(0);
        // A bullet spawned on the enemy's centre strikes at once, so its hit flash shows within
        // 0.1 s.
        battle.getSpawner().spawnMachineGunBullet(enemy.getCenterX(), enemy.getCenterY(), 0);
        assertTrue(has(seenDuring(0.1f), HitFlashParticle.class));
    }

    @Test
    public void aBombBurstsIntoAWaveFireSmokeDebrisAndSparks() {
        // The blast's parts come and go at different times within 1.5 s, which is why the whole
        // span is gathered rather than one frame.
        battle.getSpawner().spawnCannonBullet(500, 400, 0);
        List<Object> seen = seenDuring(1.5f);
        for (Class<?> kind : new Class<?>[] {GlowParticle.class, FireballParticle.class, SmokeParticle.class, SmokePuffParticle.class, EmberParticle.class}) {
            assertTrue(kind.getSimpleName(), has(seen, kind));
        }
    }

    @Test
    public void aRocketBlastsWithAHaloThatLivesUpToItsOwnLifespan() {
        // A halo's life is drawn between half and all of .55 s, so out of 60 some outlast .5 s.
        boolean outlasted = false;
        for (int round = 0; round < 10; round++) {
            for (int blast = 0; blast < 6; blast++) {
                // Six blasts per round make 60 halos over the ten rounds.
                battle.getSpawner().burstRocketTankBullet(500, 400, 50);
            }
            // Copies the list before stepping and keeps only the flash particles, which are this
            // round's halos since the check below has shown the earlier ones gone.
            List<Object> halos = new ArrayList<>(battle.particles);
            halos.removeIf(particle -> !(particle instanceof FlashParticle));
            seenDuring(0.5f);
            // A halo still listed after 0.5 s counts as outlasting; 0.1 s later, past .55 s, none
            // may remain.
            outlasted |= halos.stream().anyMatch(battle.particles::contains);
            seenDuring(0.1f);
            assertFalse(halos.stream().anyMatch(battle.particles::contains));
        }
        assertTrue(outlasted);
    }

    @Test
    public void aDyingEnemyBlowsUp() {
        Screens.run(0.1f);
        ((Enemy) battle.getEnemies().get(0)).damage(1000);
        // The kill's explosion must show within ten frames.
        List<Object> seen = seenDuring(0.1f);
        for (Class<?> kind : new Class<?>[] {GlowParticle.class, FireballParticle.class, SmokePuffParticle.class, EmberParticle.class}) {
            assertTrue(kind.getSimpleName(), has(seen, kind));
        }
    }

    @Test
    public void theMovingTankLeavesTrackMarksOfItsTreadSize() {
        touch(200, 300, TouchEvent.ACTION_DOWN, 0);
        touch(260, 300, TouchEvent.ACTION_MOVE, 0);
        boolean marked = false;
        for (Object particle : seenDuring(1)) {
            // A mark is made 1 by 1 and sized to the tread when laid.
            marked |= particle instanceof TrackMarkParticle && ((TrackMarkParticle) particle).getWidth() > 1;
        }
        assertTrue(marked);
    }

    @Test
    public void theKnockedOutTankSmokesAndSparksWhileRepairIsOffered() {
        // The repair is offered only while a video is ready.
        for (int i = 0; i < 30 && !battle.isAdReady(); i++) {
            // Waits in 0.5 s steps, up to 15 s, for the video the repair offer needs.
            Screens.run(0.5f);
        }
        battle.getPlayer().reduceHealth(battle.getPlayer().getHealth());
        // Two seconds after the tank is emptied the repair offer is up, and the next half second
        // must show smoke puffs and spark streaks.
        Screens.run(2);
        List<Object> seen = seenDuring(0.5f);
        assertTrue(has(seen, SmokePuffParticle.class));
        assertTrue(has(seen, SparkStreakParticle.class));
    }

    @Test
    public void aParticleGoesBackToItsPoolWhenItsLifeEnds() {
        // The spawn call returns the particle it has just added to the list.
        MuzzleSmokeParticle ember = battle.getSpawner().spawnMuzzleSmoke(500, 400, 0);
        assertTrue(battle.particles.contains(ember));
        Screens.run(1);
        assertFalse(battle.particles.contains(ember));
        // The next spawn returns the very same object, so a particle freed at the end of its life
        // is handed out again.
        assertSame(ember, battle.getSpawner().spawnMuzzleSmoke(500, 400, 0));
    }

    @Test
    public void theBattleDrawsEachParticleAtItsScale() {
        // Slot 7 draws the blast waves.
        final List<float[]> drawn = new ArrayList<>();
        // The subclass records each draw's position, size and alpha and then draws as usual, so
        // the recorded values are exactly what the batch receives.
        battle.particleBatches[7] = new ParticleBatch(activity.textures.gameAtlas, 10, activity.textures.vertexBufferObjectManager) {
            @Override
            public void draw(ITextureRegion region, float x, float y, float width, float height, float rotation,
                    float scaleX, float scaleY, float red, float green, float blue, float alpha) {
                drawn.add(new float[] {x, y, width, height, alpha});
                super.draw(region, x, y, width, height, rotation, scaleX, scaleY, red, green, blue, alpha);
            }
        };
        // A blast of radius 100 doubles its 100 by 100 wave about the blast's centre.
        battle.getSpawner().burstCannonBullet(500, 400, 100);
        // 0.03 s is three frames; the first recorded draw is the wave in its first frame.
        seenDuring(0.03f);
        float[] wave = drawn.get(0);
        // The draw takes the top-left corner: 500 − 200/2 = 400 and 400 − 200/2 = 300, so the 200
        // px wave is centred on the blast.
        assertEquals(400, wave[0], 0.01f);
        assertEquals(300, wave[1], 0.01f);
        assertEquals(200, wave[2], 0.01f);
        assertEquals(200, wave[3], 0.01f);
        // The wave fades from half its scale on.
        assertTrue(wave[4] > 0 && wave[4] < 0.5f);
    }

    private static boolean has(List<Object> particles, Class<?> kind) {
        for (Object particle : particles) {
            // isInstance also matches subclasses of the kind.
            if (kind.isInstance(particle)) {
                return true;
            }
        }
        return false;
    }

    // Every particle that was live at the end of some frame within the given time.
    private List<Object> seenDuring(float seconds) {
        List<Object> seen = new ArrayList<>();
        // seconds times 100 steps of 10 ms; a particle born and gone within one step is never
        // seen.
        for (int i = 0; i < seconds * 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            for (Object particle : battle.particles) {
                // Each particle is kept once, however many frames it stays live.
                if (!seen.contains(particle)) {
                    seen.add(particle);
                }
            }
        }
        return seen;
    }

    private void touch(float x, float y, int action, int pointer) {
        // The engine gets the event directly, with pointer 1 for the right stick as in the battle
        // tests.
        activity.getEngine().onTouchEvent(TouchEvent.obtain(x, y, action, pointer));
    }
}
