// Stand-in for the Google Mobile Ads SDK entry (obfuscated R0): initialize reports its status on the
// main looper to the listener.
package R0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
