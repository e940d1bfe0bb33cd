/*
 * Forwards SQLite corruption reports to the database callback, passing it the cached
 * SqliteDatabaseWrapper for the corrupted database.
 */
package framework.sqlite;

import framework.sql.DatabaseCallback;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

class CorruptionHandler implements DatabaseErrorHandler {
    final DatabaseCallback callback;
    /**
     * One-slot array shared with OpenHelper, so both resolve the same cached wrapper for a given
     * SQLiteDatabase.
     */
    final SqliteDatabaseWrapper[] wrappers;

    CorruptionHandler(final DatabaseCallback callback, final SqliteDatabaseWrapper[] wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
    }

    @Override
    public void onCorruption(final SQLiteDatabase sqLiteDatabase) {
        this.callback.onCorruption(OpenHelper.wrapperFor(wrappers, sqLiteDatabase));
    }
}
