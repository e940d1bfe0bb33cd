package support.util;

import androidx.annotation.RecentlyNonNull;

import java.util.Objects;

/**
 * A collection of methods for double-checking array status & contents.
 */
public final class ArrayUtils {

    /**
     * Checks if a set of ints contains an int.
     *
     * @param array   contains the set of ints
     * @param element is the int being searched for
     * @return true if the set contains the int, false otherwise
     */
    public static boolean containsInt(@RecentlyNonNull int[] array, int element) {
        // A null array throws NullPointerException here, unlike containsObject.
        for (int value : array) {
            if (value == element) {
                return true;
            }
        }

        return false;
    }

    /**
     * Check if a set of objects contain the given object. This uses {@link
     * Objects#equals(Object, Object)} to check each element in the array.
     *
     * @param array         contains the set of objects
     * @param objectToFind is the object that needs to be found
     * @return true if the objectToFind was found in array, false otherwise
     */
    public static boolean containsObject(@RecentlyNonNull Object[] array, @RecentlyNonNull Object objectToFind) {
        // Despite the non-null annotation, a null array is treated as empty and yields false.
        int length = (array != null) ? array.length : 0;
        for (int i = 0; i < length; i++) {
            if (Objects.equals(array[i], objectToFind)) {
                return true;
            }
        }

        return false;
    }
}
