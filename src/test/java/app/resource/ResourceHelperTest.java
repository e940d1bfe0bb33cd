/*
 * Checks that ResourceHelper takes the app's own package as its resource package, finds a string
 * there by name, and returns null for a name with no resource.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceHelperTest {
    @Test
    public void findsStringsOfTheOwnPackage() {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = ResourceHelper.getResourcePackage(context);
        assertEquals(context.getPackageName(), pkg);
        assertEquals("Tank game", ResourceHelper.findString("app_name", context.getResources(), pkg));
        assertNull(ResourceHelper.findString("no_such_string", context.getResources(), pkg));
    }
}
