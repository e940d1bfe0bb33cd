package com.privanex.tanksandrock;

/**
 * Asks for the remote settings. It is only asked once the player's consent is known: at start for
 * a returning player, and from continueStartup after the first run's consent dialog.
 */
class ConsentHelper {
    final MainActivity activity;

    ConsentHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        new RemoteConfigThread(activity).start();
    }
}
