/*
 * Wraps one Context and answers package questions through its PackageManager: permission checks,
 * application and package info, labels and icons, whether a uid owns a package, and whether the
 * binder caller is an Instant App. Every method reads the context given at construction, so
 * results reflect the app that context belongs to. Lookups by package name throw
 * NameNotFoundException when the package is not installed instead of returning null.
 */
package app.pkg;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import model.AppInfoCard;

public class PackageHelper {
    @RecentlyNonNull
    protected final Context context;

    public int checkCallingOrSelfPermission(@RecentlyNonNull String permission) {
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(@RecentlyNonNull String permission, @RecentlyNonNull String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public @RecentlyNonNull
    ApplicationInfo getAppInfo(@RecentlyNonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }


    public @RecentlyNonNull
    CharSequence getAppLabel(@RecentlyNonNull final String packageName) throws PackageManager.NameNotFoundException {
        // Looks up ApplicationInfo with no flags and passes it to getApplicationLabel, so a
        // missing package throws before any label lookup happens.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public @RecentlyNonNull
    AppInfoCard getAppInfoCard(@RecentlyNonNull final String packageName) throws PackageManager.NameNotFoundException {
        // ApplicationInfo is fetched once and reused for both the label and the icon, which are
        // bundled into one card.
        ApplicationInfo appInfo = this.context.getPackageManager().getApplicationInfo(packageName, 0);
        CharSequence appName = this.context.getPackageManager().getApplicationLabel(appInfo);
        Drawable appIcon = this.context.getPackageManager().getApplicationIcon(appInfo);
        return new AppInfoCard(appName, appIcon);
    }

    public @RecentlyNonNull
    PackageInfo getPackageInfo(@RecentlyNonNull final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * Returns whether the given uid owns the given package.
     */
    @TargetApi(19)
    public final boolean checkAppOp(final int uid, @RecentlyNonNull final String packageName) {
        try {
            // checkPackage throws SecurityException when the uid does not own the package, and
            // that becomes false; a missing AppOps service instead raises NullPointerException,
            // which is not caught here and reaches the caller.
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                throw new NullPointerException(
                        "context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(uid, packageName);
        } catch (SecurityException e) {
            return false;
        }
        return true;
    }

    public PackageHelper(@RecentlyNonNull final Context context) {
        this.context = context;
    }

    /**
     * Returns whether the calling app is an Instant App.
     */
    public boolean isCallerInstantApp() {
        // Outside a binder transaction getCallingUid returns this process's own uid, so local
        // calls take the cached path in InstantAppCheck.
        if (Binder.getCallingUid() == Process.myUid()) {
            // Calls from this process are answered for the own context
            return InstantAppCheck.isInstantApp(context);
        }
        // PackageManager.isInstantApp(String) needs API 26, so on older releases any caller other
        // than this process is reported as not instant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        // getNameForUid returns null for an unknown uid, which yields false.
        String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (packageName != null) {
            return context.getPackageManager().isInstantApp(packageName);
        }
        return false;
    }
}
