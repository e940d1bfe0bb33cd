// Stands in for the Play-services app-set ID client.
package e1;

public interface a_2 {
    /** A task whose result is the app-set ID info (b_2). */
    A1.i_2 a();
}
