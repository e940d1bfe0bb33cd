package framework.sql;

/**
 * A database handle that opens its database on the first openDatabase call.
 */
public interface SupportOpenHelper {
    void close();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqlDatabase openDatabase();
}
