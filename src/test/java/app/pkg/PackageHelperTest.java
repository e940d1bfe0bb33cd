/*
 * Checks PackageHelper and SignatureUtils on the test app's own package under Robolectric: its
 * application info and label, permission and app-op checks, and the signature digest, which is
 * produced only when the package has exactly one signer.
 */
package app.pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.util.SignatureUtils;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final String pkg = context.getPackageName();

    @Test
    public void checksTheOwnPackage() throws Exception {
        // The helper is taken from the holder, the way the app obtains it.
        PackageHelper helper = PackageHelperHolder.getHelper(context);
        assertEquals(pkg, helper.getAppInfo(pkg, 0).packageName);
        assertEquals("Tank game", helper.getAppLabel(pkg).toString());
        assertEquals("Tank game", helper.getAppInfoCard(pkg).label.toString());
        // INTERNET is granted to the package and CAMERA is not; the calling-side CAMERA check
        // changes only after Robolectric grants it.
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPackagePermission(Manifest.permission.INTERNET, pkg));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkPackagePermission(Manifest.permission.CAMERA, pkg));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkCallingOrSelfPermission(Manifest.permission.CAMERA));
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkCallingOrSelfPermission(Manifest.permission.CAMERA));
        // The app-op check passes for the app's own uid and fails for another, here one higher.
        assertTrue(helper.checkAppOp(Process.myUid(), pkg));
        assertFalse(helper.checkAppOp(Process.myUid() + 1, pkg));
        assertFalse(helper.isCallerInstantApp());
    }

    @Test
    public void digestsOnlyASingleSigner() throws Exception {
        // Robolectric's mutable PackageInfo lets the test replace the signatures the utility
        // reads.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(pkg);
        Signature signer = new Signature(new byte[] {1, 2, 3});
        info.signatures = new Signature[] {signer};
        // The expected value is the SHA-1 of the single signer's bytes; once a second signer is
        // added, the utility returns null.
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(signer.toByteArray()), SignatureUtils.getSignatureDigest(context, pkg));
        info.signatures = new Signature[] {signer, new Signature(new byte[] {4})};
        assertNull(SignatureUtils.getSignatureDigest(context, pkg));
    }
}
