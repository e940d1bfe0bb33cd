// Stands in for the settings a Play-services API is used with; b is the default.
package i1;

public final class k_2 {
    public static final k_2 b = new k_2();

    private k_2() {
    }
}
