/*
 * Exposes a framework SQLiteProgram through the SqlProgram binding interface, so query and
 * statement code can bind values without Android types. Each method forwards its arguments
 * unchanged to the same program.
 */
package framework.sqlite;

import framework.sql.SqlProgram;

import android.database.sqlite.SQLiteProgram;

class SqliteProgramBinder implements SqlProgram {
    private final SQLiteProgram program;
    SqliteProgramBinder(final SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindBlob(final int index, final byte[] value) {
        // Indexes are SQLite's 1-based parameter positions, passed through without adjustment.
        this.program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(final int index, final double value) {
        this.program.bindDouble(index, value);
    }

    @Override
    public void bindLong(final int index, final long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public void bindNull(final int index) {
        this.program.bindNull(index);
    }

    @Override
    public void bindString(final int index, final String value) {
        this.program.bindString(index, value);
    }

    @Override
    public void close() {
        this.program.close();
    }
}
