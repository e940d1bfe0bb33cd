/*
 * Wraps fixed SQL text so that it can be passed wherever an SqlQuery is expected.
 */
package framework.sql;

/**
 * A query with no placeholders.
 */
public class StringQuery implements SqlQuery {
    private final String sql;

    public StringQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    /**
     * Binds nothing, so any values must be written into the SQL itself.
     */
    @Override
    public void bindTo(SqlProgram program) {
    }
}
