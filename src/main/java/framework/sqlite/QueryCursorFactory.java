/*
 * Supplies cursors for raw queries issued through SqliteDatabaseWrapper. The SqlQuery binds its
 * own arguments onto the compiled SQLiteQuery just before the cursor is built.
 */
package framework.sqlite;

import framework.sql.SqlQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    final SqlQuery listener;

    /**
     * Set to 0 by query and 1 by queryWithSignal in SqliteDatabaseWrapper; both switch branches
     * bind and build the cursor the same way.
     */
    public final int mode;
    public QueryCursorFactory(SqliteDatabaseWrapper database, SqlQuery sqlQuery, int mode) {
        this.mode = mode;
        if ( mode != 1 ) {
            this.listener = sqlQuery;
            return;
        }
        this.listener = sqlQuery;
    }

    @Override
    public Cursor newCursor(final SQLiteDatabase sqLiteDatabase, final SQLiteCursorDriver sqLiteCursorDriver, final String editTable, final SQLiteQuery sqLiteQuery) {
        switch (this.mode) {
            case 0: {
                // The wrapper passes an empty argument array, so the query's values reach the
                // SQLiteQuery only through this SqliteProgramBinder before SQLiteCursor runs it.
                this.listener.bindTo(new SqliteProgramBinder(sqLiteQuery));
                return new SQLiteCursor(sqLiteCursorDriver, editTable, sqLiteQuery);
            }
            default: {
                this.listener.bindTo(new SqliteProgramBinder(sqLiteQuery));
                return new SQLiteCursor(sqLiteCursorDriver, editTable, sqLiteQuery);
            }
        }
    }
}
