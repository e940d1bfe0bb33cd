package framework.sql;

/**
 * A query's SQL and the values it binds into its placeholders.
 */
public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
