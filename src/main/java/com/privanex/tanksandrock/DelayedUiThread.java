/*
 * A one-shot thread that posts a UiTask to the UI thread of whichever activity its owner leads to.
 * Each constructor fixes mode by owner type. run passes the matching null marker, so the UiTask
 * constructor picks the same mode number.
 */
package com.privanex.tanksandrock;

class DelayedUiThread extends Thread {
    final Object owner;
    public final int mode;

    public DelayedUiThread(ButtonHandler buttonHandler) {
        owner = buttonHandler;
        mode = 1;
    }

    public DelayedUiThread(DialogHandler dialogHandler) {
        owner = dialogHandler;
        mode = 2;
    }

    public DelayedUiThread(AdManager myCallback) {
        owner = myCallback;
        mode = 0;
    }

    public DelayedUiThread(MainActivity MainActivity) {
        owner = MainActivity;
        mode = 3;
    }

    @Override
    public void run() {
        // Modes 0 to 2 post first and then sleep 10 ms, so an interruption there never stops the
        // post.
        switch (mode) {
            case 0: {
                try {
                    ((AdManager) (owner)).activity.runOnUiThread(new UiTask(this));
                    Thread.sleep(10);
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                try {
                    ((ButtonPanel) ((ButtonHandler) owner).owner).screen.activity.runOnUiThread(new UiTask(this, (androidx.core.view.D_2) null));
                    Thread.sleep(10);

                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }

                break;
            }
            case 2: {
                try {
                    ((DialogHandler) owner).owner.activity.runOnUiThread(new UiTask(this, (androidx.core.view.E_2) null));
                    Thread.sleep(10);

                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }

                break;
            }
            // Mode 3 sleeps 1 ms before posting, so an interruption during that sleep skips the
            // post entirely.
            default: {
                try {
                    Thread.sleep(1);
                    ((MainActivity) owner).runOnUiThread(new UiTask(this, (androidx.core.view.F_2) null));
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }
}
