/*
 * Adapts SQLiteOpenHelper lifecycle callbacks to a DatabaseCallback, handing each one the
 * SqliteDatabaseWrapper cached in a shared one-slot array. The same wrapper object is reused while
 * the underlying SQLiteDatabase stays the same. getWritableWrapper clears the upgrading flag and
 * then opens the database. If onUpgrade or onDowngrade ran during that open, it closes and reopens
 * the database. As a result, onOpen is only forwarded on an open where no migration ran.
 */
package framework.sqlite;

import framework.db.MigrationCallback;
import framework.sql.DatabaseCallback;
import framework.sql.SqlDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Objects;

class OpenHelper extends SQLiteOpenHelper {
    final DatabaseCallback callback;
    final SqliteDatabaseWrapper[] wrappers;
    private boolean upgrading;

    OpenHelper(final Context context, final String name, final SqliteDatabaseWrapper[] wrappers, final DatabaseCallback callback) {
        // SQLiteOpenHelper compares the stored schema version with callback.version on open to
        // choose between onCreate, onUpgrade and onDowngrade.
        super(context, name, null, callback.version, new CorruptionHandler(callback, wrappers));
        this.callback = callback;
        this.wrappers = wrappers;
    }

    static SqliteDatabaseWrapper wrapperFor(final SqliteDatabaseWrapper[] wrappers, final SQLiteDatabase sqLiteDatabase) {
        // Builds a new wrapper when the slot is empty or holds a different SQLiteDatabase object,
        // for example after close cleared it or the framework handed over a reopened database.
        if (wrappers[0] == null || !wrappers[0].wraps(sqLiteDatabase)) {
            wrappers[0] = new SqliteDatabaseWrapper(sqLiteDatabase);
        }
        return wrappers[0];
    }

    @Override
    public synchronized void close() {
        super.close();
        // Clearing the slot makes the next wrapperFor build a fresh wrapper instead of returning
        // one around the closed database.
        this.wrappers[0] = null;
    }

    SqliteDatabaseWrapper getWrapper(final SQLiteDatabase sqLiteDatabase) {
        return wrapperFor(this.wrappers, sqLiteDatabase);
    }

    @Override
    public void onConfigure(final SQLiteDatabase sqLiteDatabase) {
        wrapperFor(this.wrappers, sqLiteDatabase);
        Objects.requireNonNull(this.callback);
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        this.callback.onCreate(wrapperFor(this.wrappers, sqLiteDatabase));
    }

    @Override
    public void onDowngrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        this.upgrading = true;
        final SqliteDatabaseWrapper wrapper = wrapperFor(this.wrappers, sqLiteDatabase);
        // Downgrades are handled by the same migration path as upgrades
        ((MigrationCallback) this.callback).onUpgrade(wrapper, oldVersion, newVersion);
    }

    @Override
    public void onOpen(final SQLiteDatabase sqLiteDatabase) {
        if (!this.upgrading) {
            this.callback.onOpen(wrapperFor(this.wrappers, sqLiteDatabase));
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        this.upgrading = true;
        this.callback.onUpgrade(wrapperFor(this.wrappers, sqLiteDatabase), oldVersion, newVersion);
    }

    synchronized SqlDatabase getWritableWrapper() {
        this.upgrading = false;
        final SQLiteDatabase writableDatabase = this.getWritableDatabase();
        // A migration ran while opening: reopen so onOpen sees the migrated database
        if (this.upgrading) {
            this.close();
            return this.getWritableWrapper();
        }
        return getWrapper(writableDatabase);
    }
}
