/*
 * Opens a SQLite database through FrameworkOpenHelperFactory with a Recorder callback. It checks
 * the callback order on create, upgrade, downgrade and reopen, value binding in statements and
 * queries, the no-backup location with write-ahead logging, and recovery from a corrupt file.
 * openAndClose builds a new helper and callback on each call, so each returned list holds only
 * that open's calls. The database file itself persists between opens within one test.
 */
package framework.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import framework.db.MigrationCallback;
import framework.sql.OpenConfig;
import framework.sql.SqlDatabase;
import framework.sql.SqlProgram;
import framework.sql.SqlQuery;
import framework.sql.SqlStatement;
import framework.sql.SupportOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkOpenHelperFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Creates one table and records each callback it gets. */
    static class Recorder extends MigrationCallback {
        final List<String> calls = new ArrayList<>();

        Recorder(int version) {
            super(version);
        }

        @Override
        public void onCreate(SqlDatabase db) {
            calls.add("create");
            // The table is created only here, so inserts only work on a database that went through
            // onCreate.
            db.execSQL("CREATE TABLE score (name TEXT, points INTEGER)");
        }

        @Override
        public void onUpgrade(SqlDatabase db, int oldVersion, int newVersion) {
            calls.add("upgrade " + oldVersion + ">" + newVersion);
        }

        @Override
        public void onOpen(SqlDatabase db) {
            calls.add("open");
        }

        @Override
        public void onCorruption(SqlDatabase db) {
            calls.add("corrupt");
            // After recording, the base class's corruption handling still runs.
            super.onCorruption(db);
        }
    }

    private SupportOpenHelper helper(Recorder callback, boolean noBackup) {
        // noBackup picks the no-backup files directory, while false leaves the file at the
        // context's database path.
        return new FrameworkOpenHelperFactory().create(new OpenConfig(context, "scores.db", callback, noBackup));
    }

    private List<String> openAndClose(int version) {
        Recorder callback = new Recorder(version);
        SupportOpenHelper helper = helper(callback, false);
        helper.openDatabase();
        helper.close();
        return callback.calls;
    }

    @Test
    public void opensThroughCallbacksAndBindsValues() {
        Recorder callback = new Recorder(1);
        SupportOpenHelper helper = helper(callback, false);
        SqlDatabase db = helper.openDatabase();
        SqlStatement insert = db.compileStatement("INSERT INTO score VALUES (?, ?)");
        insert.bindString(1, "ann");
        insert.bindLong(2, 40);
        // executeInsert returns the new row id, which is 1 for the first row of a new table.
        assertEquals(1, insert.executeInsert());
        Cursor cursor = db.query(new SqlQuery() {
            @Override
            public String getSql() {
                return "SELECT points FROM score WHERE name = ?";
            }

            @Override
            public void bindTo(SqlProgram program) {
                // Bind indices start at 1, so index 1 fills the single ? placeholder.
                program.bindString(1, "ann");
            }
        });
        assertTrue(cursor.moveToFirst());
        assertEquals(40, cursor.getInt(0));
        cursor.close();
        helper.close();
        // A new database gets onCreate instead of onUpgrade, followed by onOpen.
        assertEquals(Arrays.asList("create", "open"), callback.calls);

        // A migration reopens the database, so onOpen sees the migrated one; a downgrade goes
        // through onUpgrade too.
        assertEquals(Arrays.asList("upgrade 1>2", "open"), openAndClose(2));
        // Opening at the same version again brings only onOpen.
        assertEquals(Arrays.asList("open"), openAndClose(2));
        assertEquals(Arrays.asList("upgrade 2>1", "open"), openAndClose(1));
    }

    @Test
    public void keepsNoBackupDirAndWriteAheadLogging() {
        SupportOpenHelper helper = helper(new Recorder(1), true);
        helper.setWriteAheadLoggingEnabled(true);
        SqlDatabase db = helper.openDatabase();
        assertEquals(new File(context.getNoBackupFilesDir(), "scores.db").getPath(), db.getPath());
        // journal_mode reports wal because setWriteAheadLoggingEnabled was called before
        // openDatabase.
        Cursor cursor = db.query("PRAGMA journal_mode");
        assertTrue(cursor.moveToFirst());
        assertEquals("wal", cursor.getString(0));
        cursor.close();
        helper.close();
    }

    @Test
    public void corruptFileIsDeletedAndCreatedAnew() throws Exception {
        File file = context.getDatabasePath("scores.db");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero bytes followed by text do not start with the SQLite file header, so opening the
            // file fails as corrupt.
            out.write(new byte[4096]);
            out.write("not a database".getBytes());
        }
        // onCorruption comes first, then the new file goes through onCreate and onOpen.
        assertEquals(Arrays.asList("corrupt", "create", "open"), openAndClose(1));
    }
}
