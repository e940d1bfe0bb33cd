/*
 * Builds read-only sets from varargs. Zero or one element uses the Collections empty and singleton
 * sets. Larger counts fill a set from newSet and wrap it unmodifiable, so the result rejects later
 * changes.
 */
package support.util;

import androidx.annotation.RecentlyNonNull;

import android.util.ArraySet;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Methods to create immutable sets. */
public final class ImmutableSets {

    @Deprecated
    @RecentlyNonNull
    public static Set setOf(@RecentlyNonNull Object... array) {
        // Elements go through Set.add, so duplicates collapse. Three arguments with two of them
        // equal give a set of size two.
        switch (array.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(array[0]);
            case 2: {
                Object v0 = array[0];
                Object v1 = array[1];
                Set set = newSet(2, false);
                set.add(v0);
                set.add(v1);
                return Collections.unmodifiableSet(set);
            }
            case 3: {
                Object v0 = array[0];
                Object v1 = array[1];
                Object v2 = array[2];
                Set set = newSet(3, false);
                set.add(v0);
                set.add(v1);
                set.add(v2);
                return Collections.unmodifiableSet(set);
            }
            case 4: {
                Object v0 = array[0];
                Object v1 = array[1];
                Object v2 = array[2];
                Object v3 = array[3];
                Set set = newSet(4, false);
                set.add(v0);
                set.add(v1);
                set.add(v2);
                set.add(v3);
                return Collections.unmodifiableSet(set);
            }
            default:
                // Counts up to 256 still get an ArraySet sized to the count. Above that, newSet
                // returns a HashSet with load factor 1.0.
                Set set = newSet(array.length, false);
                Collections.addAll(set, array);
                return Collections.unmodifiableSet(set);
        }
    }

    /**
     * Every caller here passes false, so up to 256 items go into an ArraySet and larger counts go
     * into a HashSet with load factor 1.0.
     */
    private static Set newSet(int numItems, boolean ordered) {
        float loadFactor = ordered == true ? 0.75f : 1.0f;
        int smallCapacity = ordered == true ? 128 : 256;
        // The numItems argument is an initial capacity only. The set still starts empty, and the
        // callers above fill it.
        return numItems <= smallCapacity ? new ArraySet(numItems) : new HashSet(numItems, loadFactor);
    }

}
