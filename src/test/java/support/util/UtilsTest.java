/*
 * Checks, under Robolectric, the shared helpers: value matching in arrays, immutable sets built
 * from repeated elements, stream copying with optional closing, blank-string and digest lookups,
 * and crash reporting. Each test calls the helpers directly and asserts on what they return, so
 * the tests share no state and may run in any order.
 */
package support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void arraysMatchByValue() {
        assertTrue(ArrayUtils.containsInt(new int[] {3, 5}, 5));
        assertFalse(ArrayUtils.containsInt(new int[] {3, 5}, 4));
        // new String("tank") is a separate object from the literal, so this passes only if
        // containsObject compares with equals rather than identity.
        assertTrue(ArrayUtils.containsObject(new Object[] {"a", new String("tank")}, "tank"));
        // A null element must match a null target.
        assertTrue(ArrayUtils.containsObject(new Object[] {"a", null}, null));
        assertFalse(ArrayUtils.containsObject(new Object[] {"a"}, "b"));
        // A null array gives false instead of throwing.
        assertFalse(ArrayUtils.containsObject(null, "a"));
    }

    @Test
    public void setsCollapseDuplicatesAndRefuseChanges() {
        assertTrue(ImmutableSets.setOf().isEmpty());
        assertEquals(1, ImmutableSets.setOf("a", "a").size());
        assertEquals(3, ImmutableSets.setOf("a", "b", "c", "a").size());
        // The raw Set type lets set.add(6) compile; the repeated 5 collapses, leaving five
        // elements.
        Set set = ImmutableSets.setOf(1, 2, 3, 4, 5, 5);
        assertEquals(5, set.size());
        try {
            set.add(6);
            // Reached only when add did not throw; the catch below takes the expected exception,
            // so this error is the only way the block fails.
            throw new AssertionError("set accepted an element");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void copiesAllBytesAndClosesOnlyWhenAsked() throws IOException {
        byte[] data = new byte[10];
        boolean[] closed = new boolean[1];
        ByteArrayInputStream in = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The copy reports all 10 bytes, and passing false must leave the input open.
        assertEquals(10, StreamUtils.copyStream(in, out, false, 3));
        assertEquals(10, out.size());
        assertFalse(closed[0]);
        // The input is already drained, so this call copies nothing more and only shows that true
        // closes it.
        StreamUtils.copyStream(in, out, true, 3);
        assertTrue(closed[0]);
    }

    @Test
    public void stringsAndDigestsAndCrashReports() {
        assertTrue(StringUtils.isBlank(null));
        assertTrue(StringUtils.isBlank(" \t"));
        assertFalse(StringUtils.isBlank(" bob "));
        // SHA-1 digests are 20 bytes long.
        assertEquals(20, SignatureUtils.getMessageDigest("SHA1").getDigestLength());
        // An unknown algorithm name gives null rather than an exception.
        assertNull(SignatureUtils.getMessageDigest("NO-SUCH-DIGEST"));
        // Both calls must report false, even with a real application context and an exception.
        assertFalse(CrashReporter.reportCrash(RuntimeEnvironment.getApplication(), new Exception()));
        assertFalse(CrashReporter.reportCrash(null, null));
    }
}
