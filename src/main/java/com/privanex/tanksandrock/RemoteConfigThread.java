package com.privanex.tanksandrock;

/**
 * Fetches the remote config away from the UI thread; StartupCallback applies what it returns when
 * the fetch completes.
 */
class RemoteConfigThread extends Thread {
    final MainActivity owner;

    RemoteConfigThread(MainActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.remoteConfig.fetchAndActivate(new StartupCallback(this));
    }
}
