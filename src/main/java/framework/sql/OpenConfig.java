package framework.sql;

import android.content.Context;

/**
 * What a database is opened with. A null name opens an in-memory database.
 */
public class OpenConfig {
    public final Context context;
    public final String name;
    public final DatabaseCallback callback;
    public final boolean useNoBackupDir;

    public OpenConfig(Context context, String name, DatabaseCallback callback, boolean useNoBackupDir) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
    }
}
