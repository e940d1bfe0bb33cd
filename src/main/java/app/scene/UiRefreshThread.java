/*
 * Short-lived thread that posts a ButtonStateUpdater to the activity's UI thread, so the video
 * button is changed there, then sleeps 10 ms and ends. The constructor sets mode: 0 when started
 * by MainMenuScene, 1 when started by TimerUpdateHandler, and the updater is built from this
 * thread or from the handler to match.
 */
package app.scene;

class UiRefreshThread extends Thread {

    public final int mode;
    final Object owner;

    public UiRefreshThread(MainMenuScene owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public UiRefreshThread(TimerUpdateHandler owner) {
        this.mode = 1;
        this.owner = owner;
    }

    public void run() {

        switch (this.mode) {
            case 0:
                try {
                    ((MainMenuScene) this.owner).activity.runOnUiThread(new ButtonStateUpdater(this));
                    // Runs after the post, so the update is queued before the sleep starts.
                    Thread.sleep(10);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    ((TimerUpdateHandler) this.owner).scene.activity.runOnUiThread(new ButtonStateUpdater((TimerUpdateHandler) this.owner));
                    Thread.sleep(10);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;

        }

    }

}
