/*
 * Operations on an open database: transactions, compiled statements, raw SQL and queries, given
 * either as SQL text or as an SqlQuery that binds its own values.
 */
package framework.sql;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.List;

public interface SqlDatabase {
    void beginTransaction();

    SqlStatement compileStatement(String sql);

    void endTransaction();

    void execSQL(String sql);

    void execSQLWithArgs(String sql, Object[] args);

    List getAttachedDbs();

    String getPath();

    boolean inTransaction();

    boolean isOpen();

    void setTransactionSuccessful();

    void close();

    Cursor query(SqlQuery query);

    Cursor query(String sql);

    /**
     * The signal lets a caller cancel the query while it runs.
     */
    Cursor queryWithSignal(SqlQuery query, CancellationSignal signal);
}
