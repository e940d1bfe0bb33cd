// Stands in for the Play-services app-set ID info: the ID and its scope (1 = app, 2 = developer).
package e1;

public class b_2 {
    private final String id;
    private final int scope;

    public b_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public String getId() {
        return id;
    }

    public int getScope() {
        return scope;
    }
}
