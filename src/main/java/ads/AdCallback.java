package ads;

import com.google.android.gms.internal.ads.x1_2;

/**
 * Told when a rewarded video has earned its reward.
 */
public interface AdCallback {
    void onAdResult(x1_2 reward);
}
