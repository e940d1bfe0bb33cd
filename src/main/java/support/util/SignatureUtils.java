package support.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.pkg.PackageHelperHolder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utilities for extracting and transforming signatures.
 *
 */
public class SignatureUtils {

    /**
     * Returns the SHA1 digest of the package's signature, or null if the package
     * does not have exactly one signature or SHA1 is unavailable.
     */
    @Deprecated
    @RecentlyNullable
    public static byte[] getSignatureDigest(@RecentlyNonNull Context context,
                                            @RecentlyNonNull String pkg) throws PackageManager.NameNotFoundException {
        PackageInfo info;
        info = PackageHelperHolder.getHelper(context).getPackageInfo(
                pkg, PackageManager.GET_SIGNATURES);
        // Packages with no signatures or with several get null rather than a digest of only one of
        // them.
        if (info.signatures != null && info.signatures.length == 1) {
            MessageDigest digest = getMessageDigest("SHA1");
            if (digest != null) {
                // A SHA1 digest is always 20 bytes, taken over the encoded bytes of the single
                // signature.
                return digest.digest(info.signatures[0].toByteArray());
            }
        }
        return null;
    }

    /**
     * Returns the MessageDigest for the given algorithm name, trying twice, or null
     * if it is unavailable.
     */
    @RecentlyNullable
    public static MessageDigest getMessageDigest(@RecentlyNonNull String algorithm) {
        // A failed lookup is retried once. If both attempts fail, the result is null and no
        // exception is thrown.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                /* ignore */
            }
        }
        return null;
    }
}
