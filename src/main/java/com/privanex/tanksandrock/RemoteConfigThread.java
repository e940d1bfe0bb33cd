package com.privanex.tanksandrock;

/**
 * Fetches the remote config away from the UI thread; StartupCallback applies what it returns when
 * the fetch completes.
 */
class RemoteConfigThread extends Thread {
    final MainActivity2 owner;

    RemoteConfigThread(MainActivity2 activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.remoteConfig.fetchAndActivate(new StartupCallback(this));
    }
}
