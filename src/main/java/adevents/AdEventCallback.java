package adevents;

/**
 * Show side of a full-screen (exit) ad: shown, clicked, dismissed, and finished with whether it was
 * seen to the end.
 */
public interface AdEventCallback {
    void onShown();

    void onAdClicked();

    void onDismissed();

    void onAdFinished(boolean completed);
}
