// Stand-in for the Google Mobile Ads banner view (obfuscated N0.h_2): a plain View; loadAd keeps
// the request's content rating and reports loaded on the main looper through its listener.
package N0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class h_2 extends View {
    private b_2 listener;
    public String maxAdContentRating;

    public h_2(Context context, b_2 listener) {
        super(context);
        this.listener = listener;
    }

    public void loadAd(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.h();
            }
        });
    }

    // Nothing refreshes in the stand-in, so there is nothing to pause or resume.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        listener = null;
    }
}
