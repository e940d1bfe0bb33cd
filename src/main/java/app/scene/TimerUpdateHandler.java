/*
 * Per-frame update handler for the main menu: it compares the clock with the gift and video start
 * times to set their ready flags, indicator colours and labels. While a cooldown runs, the label
 * shows the remaining time as HH:MM:SS; once it ends, it shows the reward amount. Separately it
 * counts updateTimer down by frame time and starts a UiRefreshThread whenever it runs out.
 */
package app.scene;

import org.andengine.engine.handler.IUpdateHandler;

class TimerUpdateHandler implements IUpdateHandler {

    final MainMenuScene scene;

    TimerUpdateHandler(MainMenuScene scene) {
         this.scene = scene;
    }

    @Override
    public void onUpdate(float dt) {

        long timeCurrent = System.currentTimeMillis();
        long timeRemaining;

        // Holds while less than the cooldown has passed since the stored start time; a start time
        // of 0 makes the gift ready at once.
        if (timeCurrent - scene.giftStartTime < scene.giftCooldown) {
            scene.giftReady = false;
            scene.giftIcon.setColor(scene.inactiveColor);
            // E.g. 5,400,000 ms left gives 90 minutes: hours 1, minutes 30, seconds 0, shown as
            // "01:30:00".
            timeRemaining = scene.giftStartTime + scene.giftCooldown - timeCurrent;
            long seconds = timeRemaining / 1000 % 60;
            long minutes = timeRemaining / (1000 * 60) % 60;
            // Wraps at 24, so a remaining time of a day or more would not show its days.
            long hours = timeRemaining / (1000 * 60 * 60) % 24;
            String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            scene.giftLabel.setText(time, 1);
        } else {
            scene.giftReady = true;
            scene.giftIcon.setColor(scene.activeColor);
            scene.giftLabel.setText("+ $ " + String.format("%.0f",  scene.giftAmount), 1);
        }

        // Same countdown logic for the 5-minute video cooldown.
        if (timeCurrent - scene.videoStartTime < scene.videoCooldown) {
            scene.videoReady = false;
            scene.videoIcon.setColor(scene.inactiveColor);
            timeRemaining = scene.videoStartTime + scene.videoCooldown - timeCurrent;
            long seconds = timeRemaining / 1000 % 60;
            long minutes = timeRemaining / (1000 * 60) % 60;
            long hours = timeRemaining / (1000 * 60 * 60) % 24;
            String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            scene.videoLabel.setText(time, 1);
        } else {
            scene.videoReady = true;
            scene.videoIcon.setColor(scene.activeColor);
            scene.videoLabel.setText("+ $ " + String.format("%.0f",  scene.videoAmount), 1);
        }

        // dt is in seconds; with a reset value of 1 a refresh thread starts about once per second.
        scene.updateTimer -= dt;
        if (scene.updateTimer <= 0) {
            scene.updateTimer = scene.updateResetValue;
            (new UiRefreshThread(this)).start();
        }

    }


    /**
     * Keeps no state of its own, so there is nothing to reset.
     */
    @Override
    public void reset() { }

}
