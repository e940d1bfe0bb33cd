package audio;

import android.os.Build;

import com.privanex.tanksandrock.MainActivity;
import com.privanex.tanksandrock.TextureResources;

import media.SoundEffect;

/**
 * Drives game sounds each frame. Throttled one-shot effects share a single cooldown. Looping
 * effects play only while callers keep raising the request counts between calls to
 * updateCooldowns.
 */
public class SoundController {
    TextureResources soundBank;
    MainActivity activity = null;
    private boolean readyToPlay = true;
    private float cooldown = 0.0f;
    private int sfxCount = 0;
    private int musicCount = 0;
    private boolean lowEndDevice = false;

    public SoundController(MainActivity mainActivity, TextureResources soundBank) {
        this.activity = mainActivity;
        this.soundBank = soundBank;
        mainActivity.getVertexBufferObjectManager();
        // lowEndDevice is true exactly on API 29 and later, and only then does canPlaySound
        // enforce the cooldown.
        if (Build.VERSION.SDK_INT >= 29) {
            this.lowEndDevice = true;
        }
    }

    public void playEffectA() {
        // Throttled one-shot. It needs canPlaySound, then blocks every other throttled effect
        // until updateCooldowns has consumed 0.06 of elapsed time.
        if (this.soundBank.effectA != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectA);
            this.soundBank.effectA.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectB() {
        if (this.soundBank.effectB != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            // Base 1.3 is the only base above 1.0 among these effects.
            VolumeUtil.applyVolume(0.1f, 1.3f, this.soundBank.effectB);
            this.soundBank.effectB.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectC() {
        if (this.soundBank.effectC != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.15f, 1.0f, this.soundBank.effectC);
            this.soundBank.effectC.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectD() {
        if (this.soundBank.effectD != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.15f, 1.0f, this.soundBank.effectD);
            this.soundBank.effectD.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectE() {
        // Not throttled: it neither checks nor sets the cooldown. It uses a fixed 1.0 instead of a
        // random value, so it plays even while throttled effects are blocked.
        if (this.soundBank.effectE != null && this.activity.settings.isSoundEnabled()) {
            this.soundBank.effectE.setValue(1.0f);
            this.soundBank.effectE.play();
        }
    }

    // Counts down the one-shot cooldown and keeps the loops playing only while they were requested.
    public void updateCooldowns(float elapsed) {
        // With 0.06 left and frames of 0.05, the first call leaves 0.01 and stays blocked. The
        // second call goes below zero, clamps to 0 and reopens. A result of exactly 0 stays
        // blocked until the next call reaches the else branch.
        if (this.cooldown > 0.0f) {
            this.cooldown -= elapsed;
            if (this.cooldown < 0.0f) {
                this.cooldown = 0.0f;
                this.readyToPlay = true;
            }
        } else {
            this.readyToPlay = true;
        }
        // Loops are updated before the start and stop decisions below, whatever the request counts
        // are.
        SoundEffect musicPrimary = this.soundBank.musicLoopPrimary;
        if (musicPrimary != null) {
            musicPrimary.update();
        }
        SoundEffect musicSecondary = this.soundBank.musicLoopSecondary;
        if (musicSecondary != null) {
            musicSecondary.update();
        }
        SoundEffect sfxPrimary = this.soundBank.sfxLoopPrimary;
        if (sfxPrimary != null) {
            sfxPrimary.update();
        }
        SoundEffect sfxSecondary = this.soundBank.sfxLoopSecondary;
        if (sfxSecondary != null) {
            sfxSecondary.update();
        }
        SoundEffect timer = this.soundBank.timerLoop;
        if (timer != null) {
            timer.update();
        }
        // The sfx requests since the last call pick the loops: 0 stops both, 1 plays only the
        // primary and stops the secondary, 2 or more play both.
        int sfxRequests = this.sfxCount;
        if (sfxRequests == 0) {
            SoundEffect primary = this.soundBank.sfxLoopPrimary;
            if (primary != null) {
                primary.stop();
            }
            SoundEffect secondary = this.soundBank.sfxLoopSecondary;
            if (secondary != null) {
                secondary.stop();
            }
        } else if (sfxRequests == 1) {
            // The sound setting is checked only before starting a loop; stopping happens
            // regardless of the setting.
            if (this.soundBank.sfxLoopPrimary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.sfxLoopPrimary.play();
            }
            SoundEffect secondary = this.soundBank.sfxLoopSecondary;
            if (secondary != null) {
                secondary.stop();
            }
        } else {
            if (this.soundBank.sfxLoopPrimary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.sfxLoopPrimary.play();
            }
            if (this.soundBank.sfxLoopSecondary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.sfxLoopSecondary.play();
            }
        }
        // Music loops follow the same 0, 1 or more rule, using musicCount.
        int musicRequests = this.musicCount;
        if (musicRequests == 0) {
            SoundEffect primary = this.soundBank.musicLoopPrimary;
            if (primary != null) {
                primary.stop();
            }
            SoundEffect secondary = this.soundBank.musicLoopSecondary;
            if (secondary != null) {
                secondary.stop();
            }
        } else if (musicRequests == 1) {
            if (this.soundBank.musicLoopPrimary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.musicLoopPrimary.play();
            }
            SoundEffect secondary = this.soundBank.musicLoopSecondary;
            if (secondary != null) {
                secondary.stop();
            }
        } else {
            if (this.soundBank.musicLoopPrimary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.musicLoopPrimary.play();
            }
            if (this.soundBank.musicLoopSecondary != null && this.activity.settings.isSoundEnabled()) {
                this.soundBank.musicLoopSecondary.play();
            }
        }
        // Both counts are cleared, so a loop survives only if it is requested again before the
        // next call. A single frame without a request stops it.
        this.sfxCount = 0;
        this.musicCount = 0;
    }

    /**
     * Call once per frame for each source that wants the sfx loop; the total decides whether the
     * secondary loop joins in.
     */
    public void incrementSfxCount() {
        this.sfxCount++;
    }

    public void incrementMusicCount() {
        this.musicCount++;
    }

    // On API 29 and later one-shot sounds wait for the cooldown to run out.
    public boolean canPlaySound() {
        if (!this.lowEndDevice) {
            return true;
        }
        return this.readyToPlay;
    }

    public void muteAll() {
        // Zeroes the engine master volumes rather than individual effects. Any exception is
        // swallowed, so muting never fails the caller.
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
     * Restores both master volumes to 1.0, not to whatever they were before muting.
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
     * Stops every loop and the timer but leaves the counts and cooldown untouched. A loop still
     * requested this frame restarts on the next updateCooldowns.
     */
    public void resetEffects() {
        SoundEffect musicPrimary = this.soundBank.musicLoopPrimary;
        if (musicPrimary != null) {
            musicPrimary.stop();
        }
        SoundEffect musicSecondary = this.soundBank.musicLoopSecondary;
        if (musicSecondary != null) {
            musicSecondary.stop();
        }
        SoundEffect sfxPrimary = this.soundBank.sfxLoopPrimary;
        if (sfxPrimary != null) {
            sfxPrimary.stop();
        }
        SoundEffect sfxSecondary = this.soundBank.sfxLoopSecondary;
        if (sfxSecondary != null) {
            sfxSecondary.stop();
        }
        SoundEffect timer = this.soundBank.timerLoop;
        if (timer != null) {
            timer.stop();
        }
    }

    public void resetTimer() {
        SoundEffect timer = this.soundBank.timerLoop;
        if (timer != null) {
            timer.stop();
        }
    }

    public void playEffectH() {
        if (this.soundBank.effectH != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectH);
            this.soundBank.effectH.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectI() {
        if (this.soundBank.effectI != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectI);
            this.soundBank.effectI.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectJ() {
        if (this.soundBank.effectJ != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectJ);
            this.soundBank.effectJ.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectK() {
        if (this.soundBank.effectK != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.15f, 1.0f, this.soundBank.effectK);
            this.soundBank.effectK.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectL() {
        if (this.soundBank.effectL != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectL);
            this.soundBank.effectL.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectM() {
        // Not throttled: it ignores the cooldown and leaves it unchanged.
        if (this.soundBank.effectM != null && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectM);
            this.soundBank.effectM.play();
        }
    }

    public void playEffectN() {
        if (this.soundBank.effectM != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectM);
            this.soundBank.effectM.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    /**
     * Starts timerLoop. updateCooldowns keeps updating it, and only resetEffects or resetTimer
     * stop it.
     */
    public void pauseEffect() {
        if (this.soundBank.timerLoop != null && this.activity.settings.isSoundEnabled()) {
            this.soundBank.timerLoop.play();
        }
    }

    public void playEffectP() {
        if (this.soundBank.effectP != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectP);
            this.soundBank.effectP.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectQ() {
        if (this.soundBank.effectQ != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            // Spread 0.2 is the widest used by any effect here.
            VolumeUtil.applyVolume(0.2f, 1.0f, this.soundBank.effectQ);
            this.soundBank.effectQ.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectR() {
        if (this.soundBank.effectR != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectR);
            this.soundBank.effectR.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectS() {
        // Not throttled, like playEffectT and playEffectM.
        if (this.soundBank.effectS != null && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectS);
            this.soundBank.effectS.play();
        }
    }

    public void playEffectT() {
        if (this.soundBank.effectT != null && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectT);
            this.soundBank.effectT.play();
        }
    }

    public void playEffectU() {
        if (this.soundBank.effectU != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.15f, 1.0f, this.soundBank.effectU);
            this.soundBank.effectU.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectV() {
        if (this.soundBank.effectV != null && this.activity.settings.isSoundEnabled()) {
            // Fixed value 1.0 with no cooldown, the same pattern as playEffectE.
            this.soundBank.effectV.setValue(1.0f);
            this.soundBank.effectV.play();
        }
    }

    public void playEffectW() {
        if (this.soundBank.effectW != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectW);
            this.soundBank.effectW.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectX() {
        if (this.soundBank.effectX != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectX);
            this.soundBank.effectX.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectY() {
        if (this.soundBank.effectY != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectY);
            this.soundBank.effectY.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }

    public void playEffectZ() {
        if (this.soundBank.effectZ != null && canPlaySound() && this.activity.settings.isSoundEnabled()) {
            VolumeUtil.applyVolume(0.1f, 1.0f, this.soundBank.effectZ);
            this.soundBank.effectZ.play();
            this.readyToPlay = false;
            this.cooldown = 0.06f;
        }
    }
}
