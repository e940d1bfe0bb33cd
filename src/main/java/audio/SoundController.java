/*
 * Plays the game's sound effects from a shared sound bank, each gated on the user's sound setting.
 * Most one-shots get a randomized playback rate, and on API 29 and later they share one cooldown,
 * so at most one of them starts per cooldown window; a few effects skip that check. The saw and
 * laser loops are driven per frame: callers increment sawCount or laserCount, then updateCooldowns
 * ticks the cooldown, decides which loops play and clears the counts. updateCooldowns therefore
 * needs to run once per frame, after that frame's increments.
 */
package audio;

import android.os.Build;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.TextureResources;

import media.SoundEffect;

public class SoundController {
    /**
     * Any sound in the bank may be null, and every method checks the one it uses before touching
     * it.
     */
    TextureResources soundBank;
    MainActivity activity = null;
    /**
     * One flag shared by every throttled one-shot. A throttled play clears it, and updateCooldowns
     * sets it again once the cooldown has run out.
     */
    private boolean readyToPlay = true;
    /**
     * Each throttled play sets this to 0.06, in the same units as the elapsed value given to
     * updateCooldowns.
     */
    private float cooldown = 0.0f;
    /**
     * Saw requests since the last updateCooldowns, which reads and then zeroes this count, as it
     * does laserCount.
     */
    private int sawCount = 0;
    private int laserCount = 0;
    private boolean throttleOneShots = false;

    public SoundController(MainActivity mainActivity, TextureResources soundBank) {
        this.activity = mainActivity;
        this.soundBank = soundBank;
        // throttleOneShots is true exactly on API 29 and later, and only then does canPlaySound
        // enforce the cooldown.
        if (Build.VERSION.SDK_INT >= 29) {
            this.throttleOneShots = true;
        }
    }

    public void playExplosion() {
        // The rate is 1.0 plus a random offset bounded by 0.1, the spread argument. Playing sets
        // the shared cooldown, which on API 29 and later silences every other throttled effect for
        // 0.06.
        if (this.soundBank.explosionSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.explosionSound);
            this.soundBank.explosionSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playPistolShot() {
        if (this.soundBank.pistolSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            // The pistol uses base 1.3, higher than the 1.0 base every other randomized effect
            // uses.
            RateUtil.applyRandomRate(0.1f, 1.3f, this.soundBank.pistolSound);
            this.soundBank.pistolSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playShotgunShot() {
        if (this.soundBank.shotgunSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            // A spread of 0.15 gives this shot more pitch variation than the 0.1 most effects use.
            RateUtil.applyRandomRate(0.15f, 1.0f, this.soundBank.shotgunSound);
            this.soundBank.shotgunSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playMinigunShot() {
        if (this.soundBank.minigunSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.15f, 1.0f, this.soundBank.minigunSound);
            this.soundBank.minigunSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playCannonShot() {
        // Neither throttled nor randomized: the rate is fixed at 1.0, and the cooldown is never
        // checked or set.
        if (this.soundBank.cannonShotSound != null && this.activity.settings.isSoundEnabled()) {
            this.soundBank.cannonShotSound.setRate(1.0f);
            this.soundBank.cannonShotSound.play();
        }
    }

    // Counts down the one-shot cooldown and keeps the loops playing only while they were requested.
    public void updateCooldowns(float elapsed) {
        // Example: with cooldown 0.06 and elapsed 0.05, 0.01 is left and play stays blocked. The
        // next 0.05 drives it to -0.04, which clamps to 0 and re-enables play. A cooldown that
        // lands on exactly 0 is re-enabled on the following call, through the else branch.
        if (this.cooldown > 0.0f) {
            this.cooldown -= elapsed;
            if (this.cooldown < 0.0f) {
                this.cooldown = 0.0f;
                this.readyToPlay = true;
            }
        } else {
            this.readyToPlay = true;
        }
        // Each loop and the laser shot get update() every frame, before the play-or-stop decision
        // below.
        SoundEffect laser = this.soundBank.laserSound;
        if (laser != null) {
            laser.update();
        }
        SoundEffect secondLaser = this.soundBank.secondLaserSound;
        if (secondLaser != null) {
            secondLaser.update();
        }
        SoundEffect saw = this.soundBank.sawSound;
        if (saw != null) {
            saw.update();
        }
        SoundEffect secondSaw = this.soundBank.secondSawSound;
        if (secondSaw != null) {
            secondSaw.update();
        }
        SoundEffect laserShot = this.soundBank.laserShotSound;
        if (laserShot != null) {
            laserShot.update();
        }
        // The saw requests since the last call pick the loops: 0 stops both, 1 plays only the
        // primary and stops the secondary, 2 or more play both.
        int sawRequests = this.sawCount;
        if (sawRequests == 0) {
            SoundEffect primary = this.soundBank.sawSound;
            if (primary != null) {
                primary.stop();
            }
            SoundEffect secondary = this.soundBank.secondSawSound;
            if (secondary != null) {
                secondary.stop();
            }
        } else if (sawRequests == 1) {
            // The sound setting only gates starting a loop. Stopping happens whatever the setting,
            // so turning sound off doesn't halt a loop that is already playing.
            if (this.soundBank.sawSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.sawSound.play();
            }
            SoundEffect secondary = this.soundBank.secondSawSound;
            if (secondary != null) {
                secondary.stop();
            }
        } else {
            if (this.soundBank.sawSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.sawSound.play();
            }
            if (this.soundBank.secondSawSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.secondSawSound.play();
            }
        }
        // Laser loops follow the same 0, 1 or more rule, using laserCount.
        int laserRequests = this.laserCount;
        if (laserRequests == 0) {
            SoundEffect primary = this.soundBank.laserSound;
            if (primary != null) {
                primary.stop();
            }
            SoundEffect secondary = this.soundBank.secondLaserSound;
            if (secondary != null) {
                secondary.stop();
            }
        } else if (laserRequests == 1) {
            if (this.soundBank.laserSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.laserSound.play();
            }
            SoundEffect secondary = this.soundBank.secondLaserSound;
            if (secondary != null) {
                secondary.stop();
            }
        } else {
            if (this.soundBank.laserSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.laserSound.play();
            }
            if (this.soundBank.secondLaserSound != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.secondLaserSound.play();
            }
        }
        // Because the counts reset here, a loop keeps playing only while callers keep incrementing
        // before each call.
        this.sawCount = 0;
        this.laserCount = 0;
    }

    /**
     * Call once per frame for each source that wants the saw loop; the total decides whether the
     * secondary loop joins in.
     */
    public void incrementSawCount() {
        this.sawCount++;
    }

    public void incrementLaserCount() {
        // Counts laser requests the same way incrementSawCount counts saw requests.
        this.laserCount++;
    }

    // On API 29 and later one-shot sounds wait for the cooldown to run out.
    public boolean canPlaySound() {
        if (!this.throttleOneShots) {
            return true;
        }
        return this.readyToPlay;
    }

    /**
     * Sets both the engine's music and sound master volumes to 0. It does nothing without an
     * activity or engine, and swallows any exception.
     */
    public void muteAll() {
        try {
            if (this.activity == null || this.activity.getEngine() == null) {
                return;
            }
            this.activity.getEngine().getMusicManager().setMasterVolume(0.0f);
            this.activity.getEngine().getSoundManager().setMasterVolume(0.0f);
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores both master volumes to 1.0, not to whatever level they had before muteAll.
     */
    public void unmuteAll() {
        try {
            if (this.activity == null || this.activity.getEngine() == null) {
                return;
            }
            this.activity.getEngine().getMusicManager().setMasterVolume(1.0f);
            this.activity.getEngine().getSoundManager().setMasterVolume(1.0f);
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops every loop and the laser shot but leaves the counts and cooldown untouched. A loop still
     * requested this frame restarts on the next updateCooldowns.
     */
    public void stopLoops() {
        SoundEffect laser = this.soundBank.laserSound;
        if (laser != null) {
            laser.stop();
        }
        SoundEffect secondLaser = this.soundBank.secondLaserSound;
        if (secondLaser != null) {
            secondLaser.stop();
        }
        SoundEffect saw = this.soundBank.sawSound;
        if (saw != null) {
            saw.stop();
        }
        SoundEffect secondSaw = this.soundBank.secondSawSound;
        if (secondSaw != null) {
            secondSaw.stop();
        }
        SoundEffect laserShot = this.soundBank.laserShotSound;
        if (laserShot != null) {
            laserShot.stop();
        }
    }

    /**
     * Stops only the laser shot. The saw and laser loops are left to updateCooldowns.
     */
    public void stopLaserShot() {
        SoundEffect laserShot = this.soundBank.laserShotSound;
        if (laserShot != null) {
            laserShot.stop();
        }
    }

    public void playCannonExplosion() {
        if (this.soundBank.cannonExplosionSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.cannonExplosionSound);
            this.soundBank.cannonExplosionSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playBlasterShot() {
        if (this.soundBank.blasterSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.blasterSound);
            this.soundBank.blasterSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playRocketShot() {
        if (this.soundBank.rocketShotSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.rocketShotSound);
            this.soundBank.rocketShotSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playRocketExplosion() {
        if (this.soundBank.rocketExplosionSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.15f, 1.0f, this.soundBank.rocketExplosionSound);
            this.soundBank.rocketExplosionSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playClusterGunShot() {
        if (this.soundBank.clusterGunShotSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.clusterGunShotSound);
            this.soundBank.clusterGunShotSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playCarShotUnthrottled() {
        // Same sound and rate range as playCarShot, but it skips canPlaySound and leaves the
        // shared cooldown alone.
        if (this.soundBank.carShotSound != null && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.carShotSound);
            this.soundBank.carShotSound.play();
        }
    }

    public void playCarShot() {
        if (this.soundBank.carShotSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.carShotSound);
            this.soundBank.carShotSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    /**
     * Starts laserShotSound. updateCooldowns keeps updating it, and only stopLoops or stopLaserShot
     * stop it.
     */
    public void startLaserShot() {
        // Not gated by canPlaySound and does not start the cooldown.
        if (this.soundBank.laserShotSound != null && this.activity.settings.isSoundEnabled()) {
            this.soundBank.laserShotSound.play();
        }
    }

    public void playQuadShot() {
        if (this.soundBank.quadShotSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.quadShotSound);
            this.soundBank.quadShotSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playTankShot() {
        if (this.soundBank.tankShotSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            // A spread of 0.2 is the widest rate variation of any effect here.
            RateUtil.applyRandomRate(0.2f, 1.0f, this.soundBank.tankShotSound);
            this.soundBank.tankShotSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playTankExplosion() {
        if (this.soundBank.tankExplosionSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.tankExplosionSound);
            this.soundBank.tankExplosionSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playExplosion2() {
        // Not throttled, like playRocketTankShot and playCarShotUnthrottled.
        if (this.soundBank.explosion2Sound != null && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.explosion2Sound);
            this.soundBank.explosion2Sound.play();
        }
    }

    public void playRocketTankShot() {
        if (this.soundBank.rocketTankShotSound != null && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.rocketTankShotSound);
            this.soundBank.rocketTankShotSound.play();
        }
    }

    public void playRocketTankBulletExplosion() {
        if (this.soundBank.rocketTankBulletExplosionSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.15f, 1.0f, this.soundBank.rocketTankBulletExplosionSound);
            this.soundBank.rocketTankBulletExplosionSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playUiSound() {
        if (this.soundBank.uiSound != null && this.activity.settings.isSoundEnabled()) {
            // Fixed value 1.0 with no cooldown, the same pattern as playCannonShot.
            this.soundBank.uiSound.setRate(1.0f);
            this.soundBank.uiSound.play();
        }
    }

    public void playCollectItem() {
        // This shares the cooldown with the weapon sounds, so on API 29 and later a pickup within
        // 0.06 after a throttled shot makes no sound.
        if (this.soundBank.collectItemSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.collectItemSound);
            this.soundBank.collectItemSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playPlayerExplosion1() {
        if (this.soundBank.playerExplosion1Sound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.playerExplosion1Sound);
            this.soundBank.playerExplosion1Sound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playPlayerExplosion2() {
        if (this.soundBank.playerExplosion2Sound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.playerExplosion2Sound);
            this.soundBank.playerExplosion2Sound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playRepair() {
        if (this.soundBank.repairSound != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            RateUtil.applyRandomRate(0.1f, 1.0f, this.soundBank.repairSound);
            this.soundBank.repairSound.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }
}
