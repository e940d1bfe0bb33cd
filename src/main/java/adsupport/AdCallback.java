package adsupport;

import com.appbrain.n_2;

/**
 * Load side of a full-screen (exit) ad: received, errors and warnings, and a request to re-check
 * the ads shown with the scene.
 */
public interface AdCallback {
    void onAdReceived(n_2 ad);

    void onAdError(String message, String details);

    void onAdWarning(String message, String details);

    void onAdRefresh();
}
