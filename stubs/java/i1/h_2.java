// Stands in for a Play-services API: its name, the builder of its client and the client key.
package i1;

public final class h_2 {
    public final String name;
    public final a_2 clientBuilder;
    public final g_2 clientKey;

    public h_2(String name, a_2 clientBuilder, g_2 clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
