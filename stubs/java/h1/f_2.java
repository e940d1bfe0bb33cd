// Stands in for the Play-services availability check: looks the Play-services package up on the
// device and compares its version with the one a client needs.
package h1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class f_2 {
    public static final String PACKAGE = "com.google.android.gms";
    private static final f_2 INSTANCE = new f_2();

    public static f_2 c() {
        return INSTANCE;
    }

    /** 0 when usable; 1 when the package is missing, 2 when it is older than minVersion. */
    public int d(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }
}
