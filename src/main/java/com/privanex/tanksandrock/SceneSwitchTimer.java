package com.privanex.tanksandrock;

/**
 * Re-applies whichever of the two scenes nextSceneName names, restarting effects and that scene's
 * music. Any other key leaves everything untouched.
 */
class SceneSwitchTimer extends AdManager {
    final UiPostTask owner;

    SceneSwitchTimer(UiPostTask task, MainActivity activity, final int bannerHeight, final long initialTimestamp) {
        super(activity, bannerHeight, initialTimestamp);
        this.owner = task;
    }

    @Override
    public void resumeAfterAd() {
        // Nothing runs while the engine is still null.
        if (((StartupThread) owner.owner).activity.getEngine() != null) {
            if (((StartupThread) owner.owner).activity.sceneManager.nextSceneName.equals("mainMenuScene")) {
                ((StartupThread) owner.owner).activity.sceneManager.switchScene("mainMenuScene");
                activity.sounds.stopLoops();
                activity.menuMusic.pauseCurrent();
                activity.menuMusic.playNext();
                ((StartupThread) owner.owner).activity.adManager.showAdIfReady();
            }
            else {
                if (((StartupThread) owner.owner).activity.sceneManager.nextSceneName.equals("gameScene")) {
                    ((StartupThread) owner.owner).activity.sceneManager.switchScene("gameScene");
                    // Only the game scene needs restoreHud; the menu branch instead shows an ad if
                    // one is ready.
                    activity.sceneManager.gameScene.restoreHud();
                    activity.sounds.stopLoops();
                    activity.fightMusic.pauseCurrent();
                    activity.fightMusic.playNext();
                }
            }
        }
    }
}
