// Stands in for the Firebase component container: gives one component or the set of all of a type.
package G1;

import java.util.Set;

public interface f_2 {
    <T> T a(Class<T> type);

    <T> Set<T> b(Class<T> type);
}
