package framework.sqlite;

import framework.sql.SqlProgram;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards bind calls to an SQLiteProgram; indexes are 1-based as in SQLite.
 */
class SqliteProgramBinder implements SqlProgram {
    private final SQLiteProgram program;
    SqliteProgramBinder(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(final int n, final byte[] array) {
        this.program.bindBlob(n, array);
    }

    @Override
    public void bindDouble(final int n, final double n2) {
        this.program.bindDouble(n, n2);
    }

    @Override
    public void bindLong(final int n, final long n2) {
        this.program.bindLong(n, n2);
    }

    @Override
    public void bindNull(final int iindex) {
        this.program.bindNull(iindex);
    }

    @Override
    public void bindString(final int n, final String s) {
        // A null string must go through bindNull; the platform rejects null here.
        this.program.bindString(n, s);
    }

    @Override
    public void close() {
        this.program.close();
    }
}
