package framework.sql;

/**
 * A compiled SQL program whose placeholders are bound by 1-based index.
 */
public interface SqlProgram {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    void close();
}
