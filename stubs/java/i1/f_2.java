// Stands in for a Play-services API client as the API side sees it.
package i1;

public interface f_2 {
    /** The lowest Play-services version the client works with. */
    int f();

    /** Binds the client's service; onConnected runs once it is there. False when it cannot be bound. */
    boolean connect(Runnable onConnected);
}
