/*
 * Posted to the UI thread to show whether a video ad can be offered: the main menu's video button
 * icon is drawn fully opaque when the activity's ad manager reports ready and at 0.25 alpha
 * otherwise. The constructor sets mode: 0 reaches the scene through a UiRefreshThread's owner, 1
 * through a TimerUpdateHandler's scene. Only mode 1 also recolours videoIcon, using the videoReady
 * flag that the handler's cooldown check sets.
 */
package app.scene;

class ButtonStateUpdater implements Runnable {

    public final int mode;
    final Object owner;

    public ButtonStateUpdater(UiRefreshThread owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public ButtonStateUpdater(TimerUpdateHandler owner) {
         this.mode = 1;
         this.owner = owner;
    }

    @Override
    public void run() {

        // Mode 0 needs the UiRefreshThread's owner to be a MainMenuScene, which holds for threads
        // built by the scene's constructor.
        switch (this.mode) {
            case 0:
                if (((MainMenuScene) ((UiRefreshThread) owner).owner).activity.adManager.isReady()) {
                    ((MainMenuScene) ((UiRefreshThread) owner).owner).videoButton.getIcon().setAlpha(1);
                } else {
                    ((MainMenuScene) ((UiRefreshThread) owner).owner).videoButton.getIcon().setAlpha(0.25f);
                }
                break;

            default:
                if (((TimerUpdateHandler) owner).scene.activity.adManager.isReady()) {
                    ((TimerUpdateHandler) owner).scene.videoButton.getIcon().setAlpha(1);
                    // With an ad ready but the cooldown still running, the icon colour is left as
                    // the timer handler set it.
                    if (((TimerUpdateHandler) owner).scene.videoReady) {
                        ((TimerUpdateHandler) owner).scene.videoIcon.setColor(((TimerUpdateHandler) owner).scene.activeColor);
                    }
                } else {
                    ((TimerUpdateHandler) owner).scene.videoButton.getIcon().setAlpha(0.25f);
                    ((TimerUpdateHandler) owner).scene.videoIcon.setColor(((TimerUpdateHandler) owner).scene.inactiveColor);
                }
                break;

        }

    }

}
