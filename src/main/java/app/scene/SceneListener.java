package app.scene;

import android.util.Log;

import advertising.view.AdListener;

/**
 * Ad callbacks for AdsScene: load and show are logged, and dismiss flushes analytics.
 */
class SceneListener implements AdListener {
    final AdsScene scene;

    SceneListener(AdsScene scene) {
        this.scene = scene;
    }

    @Override
    public void onClick(String placement, String adTypeName) {
        // A click while the promo scene is loading starts a WorkerThread, which finishes the
        // activity. Any other click shows the ad view again.
        if (scene.activity.sceneManager.currentSceneName.equals("promoScene")) {
            new WorkerThread(scene).start();
        } else {
            scene.adView.show();
        }
    }

    @Override
    public void onLoad(String placement, String adTypeName) {
        scene.activity.logEvent(placement, adTypeName);
        Log.d("MYLOG", placement + adTypeName);
    }

    @Override
    public void onShow(String placement, String adTypeName) {
        scene.activity.logEvent(placement, adTypeName);
        Log.d("MYLOG", placement + adTypeName);
    }

    @Override
    public void onDismiss(String placement, String adTypeName) {
        scene.activity.analytics.flush();
    }
}
