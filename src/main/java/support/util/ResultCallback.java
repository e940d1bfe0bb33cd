/*
 * Single-method callback receiving two non-null objects in one accept call.
 */
package support.util;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback {
    void accept(@RecentlyNonNull Object sRes, @RecentlyNonNull Object fRes);
}
