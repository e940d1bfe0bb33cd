/*
 * An SqlProgram that, once bound, runs as an update, delete or insert.
 */
package framework.sql;

public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();

    long executeInsert();
}
