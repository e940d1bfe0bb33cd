// Stands in for the Play-services task helpers: makes finished tasks.
package A1;

public final class l_2 {
    private l_2() {
    }

    /** A task that has already failed with the given error. */
    public static i_2 c(Exception error) {
        j_2 source = new j_2();
        source.b(error);
        return source.getTask();
    }
}
