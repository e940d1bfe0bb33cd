/*
 * Lazily builds one OpenHelper per instance and hands out the writable database wrapper from it.
 * The helper and the write-ahead flag are only touched under one lock. A flag set before the
 * helper exists is stored and applied when getHelper first creates it. A flag set afterwards is
 * passed straight to the helper.
 */
package framework.sqlite;

import framework.sql.DatabaseCallback;
import framework.sql.SqlDatabase;
import framework.sql.SupportOpenHelper;

import android.content.Context;
import android.os.Build;

import java.io.File;

class FrameworkOpenDatabase implements SupportOpenHelper {
    private final Context context;
    private final String databaseName;
    private final DatabaseCallback callback;
    private final boolean useNoBackupDir;
    private OpenHelper helper;
    private boolean writeAheadEnabled;
    private final Object lock;

    FrameworkOpenDatabase(Context context, String databaseName, DatabaseCallback callback, boolean useNoBackupDir) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.useNoBackupDir = useNoBackupDir;
        lock = new Object();
    }

    private OpenHelper getHelper() {
        synchronized(lock) {
            if ( helper == null ) {
                // One-slot wrapper cache shared by this helper and its corruption handler; it
                // starts empty and is filled by the first lifecycle callback.
                final SqliteDatabaseWrapper[] wrappers = new SqliteDatabaseWrapper[1];
                // On API 23 and up, a named database with useNoBackupDir is opened by absolute
                // path inside the no-backup directory; a null name, which SQLiteOpenHelper treats
                // as in-memory, always takes the plain branch.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && databaseName != null && useNoBackupDir) {
                    final File file = new File(context.getNoBackupFilesDir(), databaseName);
                    helper = new OpenHelper(context, file.getAbsolutePath(), wrappers, callback);
                } else {
                    helper = new OpenHelper(this.context, databaseName, wrappers, callback);
                }
                helper.setWriteAheadLoggingEnabled(writeAheadEnabled);
            }
            return helper;
        }
    }

    @Override
    public void close() {
        getHelper().close();
    }
    @Override
    public String getDatabaseName() {
        return databaseName;
    }
    @Override
    public void setWriteAheadLoggingEnabled(final boolean writeAheadEnabled) {
        synchronized(lock) {
            if (helper != null) {
                helper.setWriteAheadLoggingEnabled(writeAheadEnabled);
            }
            this.writeAheadEnabled = writeAheadEnabled;
        }
    }

    @Override
    public SqlDatabase openDatabase() {
        return getHelper().getWritableWrapper();
    }
}
