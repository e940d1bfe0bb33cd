// Stands in for a Play-services API feature: a name and its version.
package h1;

public class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
