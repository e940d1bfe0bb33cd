/*
 * Implements SqlDatabase by delegating each operation to the single SQLiteDatabase it holds for
 * its lifetime. Compiled statements come back wrapped in SqliteStatementWrapper. Queries go
 * through rawQueryWithFactory with a QueryCursorFactory, so the SqlQuery binds its own arguments.
 * OpenHelper keeps reusing a wrapper only while wraps reports identity with the SQLiteDatabase it
 * is given.
 */
package framework.sqlite;

import framework.sql.SqlDatabase;
import framework.sql.SqlQuery;
import framework.sql.SqlStatement;
import framework.sql.StringQuery;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.List;

class SqliteDatabaseWrapper implements SqlDatabase {
    /**
     * Shared empty selection-argument array, since real arguments are bound by the query through
     * the cursor factory rather than passed as strings.
     */
    private static final String[] EMPTY_ARGS = new String[0];
    private final SQLiteDatabase database;

    SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public SqlStatement compileStatement(final String sql) {
        return new SqliteStatementWrapper(this.database.compileStatement(sql));
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void execSQL(final String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public void execSQLWithArgs(final String sql, final Object[] args) {
        this.database.execSQL(sql, args);
    }

    @Override
    public List getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public void close() {
        this.database.close();
    }

    @Override
    public Cursor query(final SqlQuery sqlQuery) {
        // The null editTable leaves the resulting cursor unattached to any table.
        return this.database.rawQueryWithFactory(new QueryCursorFactory(this, sqlQuery, 0), sqlQuery.getSql(), SqliteDatabaseWrapper.EMPTY_ARGS, null);
    }

    @Override
    public Cursor query(final String sql) {
        return this.query(new StringQuery(sql));
    }

    @Override
    public Cursor queryWithSignal(final SqlQuery sqlQuery, final CancellationSignal cancellationSignal) {
        // Same path as query, but with mode 1 and the cancellation signal passed on so the running
        // query can be cancelled.
        return this.database.rawQueryWithFactory(new QueryCursorFactory(this, sqlQuery, 1), sqlQuery.getSql(), SqliteDatabaseWrapper.EMPTY_ARGS, null, cancellationSignal);
    }

    boolean wraps(final SQLiteDatabase sqLiteDatabase) {
        // Reference identity, not equality: a reopened database object for the same file still
        // gets a new wrapper.
        return this.database == sqLiteDatabase;
    }
}
