// Stands in for the Play-services client telemetry feature list.
package t1;

public final class d_2 {
    public static final h1.d_2 a = new h1.d_2("client_telemetry", 1);
    public static final h1.d_2[] b = {a};

    private d_2() {
    }
}
