package framework.db;

import framework.sql.DatabaseCallback;

/**
 * A callback whose onUpgrade also takes downgrades (newVersion below oldVersion).
 */
public abstract class MigrationCallback extends DatabaseCallback {
    protected MigrationCallback(int version) {
        super(version);
    }
}
