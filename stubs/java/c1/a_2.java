// Stand-in for the Google Mobile Ads rewarded ad (obfuscated c1.a_2). load answers with a loaded ad
// on the main looper; c (show) reports, on the main looper, shown, the reward earned and
// dismissed, as a video watched to the end does.
package c1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdCallback;
import com.google.android.gms.internal.ads.x1_2;

public class a_2 {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private N0.i_2 callback;

    public static void load(Context context, String maxAdContentRating, b_2 loadCallback) {
        main.post(() -> loadCallback.b(new a_2()));
    }

    public void b(N0.i_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity, AdCallback rewardListener) {
        main.post(() -> {
            if (callback != null) {
                callback.d();
            }
            rewardListener.onAdResult(new x1_2());
            if (callback != null) {
                callback.a();
            }
        });
    }
}
