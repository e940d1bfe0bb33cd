package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Helper class to encapsulate running your UI code on the "UI/main" thread.
 */
public class MainThreadHelper {
    /**
     * Posts the runnable to run on the main thread.
     */
    public static void postToMainThread(Runnable runnable) {
        // This always posts, even from the main thread, so the runnable runs later and never
        // inline.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0);
    }
}
