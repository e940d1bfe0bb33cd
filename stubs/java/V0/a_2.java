// Stand-in for the Google Mobile Ads full-screen (app-open) ad (obfuscated V0.a_2). load answers
// with a loaded ad on the main looper; d (show) reports shown and then dismissed on the main looper.
package V0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private N0.i_2 callback;

    public static void load(Context context, String maxAdContentRating, b_2 loadCallback) {
        main.post(() -> loadCallback.b(new a_2()));
    }

    public void b(N0.i_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        main.post(() -> {
            if (callback != null) {
                callback.d();
                callback.a();
            }
        });
    }
}
