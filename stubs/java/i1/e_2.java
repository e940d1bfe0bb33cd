// Stands in for the options of a Play-services API that takes none.
package i1;

public final class e_2 implements d_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
