// Stands in for the Play-services app-set ID feature list.
package e1;

public final class g_2 {
    public static final h1.d_2 a = new h1.d_2("app_set_id", 1);
    public static final h1.d_2[] b = {a};

    private g_2() {
    }
}
