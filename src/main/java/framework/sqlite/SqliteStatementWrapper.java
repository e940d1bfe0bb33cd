/*
 * Adds execution to the binding wrapper for a compiled SQLiteStatement. Values are bound through
 * the inherited SqliteProgramBinder methods on this same statement, and then executeInsert or
 * executeUpdateDelete runs it.
 */
package framework.sqlite;

import framework.sql.SqlStatement;

import android.database.sqlite.SQLiteStatement;

class SqliteStatementWrapper extends SqliteProgramBinder implements SqlStatement {
    private final SQLiteStatement statement;

    SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }
}
