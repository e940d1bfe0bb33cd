package com.privanex.tanksandrock;

/**
 * Re-applies whichever of the two scenes gameSceneKey names, restarting effects and that scene's
 * music. Any other key leaves everything untouched.
 */
class SceneSwitchTimer extends AdManager {
    final UiPostTask owner;

    SceneSwitchTimer(UiPostTask task, MainActivity activity, final int bannerHeight, final long initialTimestamp) {
        super(activity, bannerHeight, initialTimestamp);
        this.owner = task;
    }

    @Override
    public void stub() {
        // Nothing runs while the engine is still null.
        if (((StartupThread) owner.owner).activity.mEngine != null) {
            if (((StartupThread) owner.owner).activity.sceneManager.gameSceneKey.equals("mainMenuScene")) {
                ((StartupThread) owner.owner).activity.sceneManager.switchScene("mainMenuScene");
                ParticleManager.effects.reset();
                ParticleManager.menuMusic.pauseCurrent();
                ParticleManager.menuMusic.playNext();
                ((StartupThread) owner.owner).activity.adManager.showAdIfReady();
            }
            else {
                if (((StartupThread) owner.owner).activity.sceneManager.gameSceneKey.equals("gameScene")) {
                    ((StartupThread) owner.owner).activity.sceneManager.switchScene("gameScene");
                    // Only the game scene needs resumeGame; the menu branch instead shows an ad if
                    // one is ready.
                    ParticleManager.sceneManager.gameScene.resumeGame();
                    ParticleManager.effects.reset();
                    ParticleManager.gameMusic.pauseCurrent();
                    ParticleManager.gameMusic.playNext();
                }
            }
        }
    }
}
