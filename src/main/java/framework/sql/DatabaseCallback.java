package framework.sql;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Told when the database at {@link #version} is created, migrated, opened or found corrupt.
 */
public abstract class DatabaseCallback {
    public final int version;

    protected DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SqlDatabase db);

    public abstract void onUpgrade(SqlDatabase db, int oldVersion, int newVersion);

    public void onOpen(SqlDatabase db) {
    }

    /**
     * Closes the database and deletes its file, as the platform's default handler does, so the next
     * open starts from an empty one.
     */
    public void onCorruption(SqlDatabase db) {
        String path = db.getPath();
        if (db.isOpen()) {
            db.close();
        }
        if (!":memory:".equalsIgnoreCase(path)) {
            SQLiteDatabase.deleteDatabase(new File(path));
        }
    }
}
