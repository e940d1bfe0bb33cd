/*
 * Creates an unopened FrameworkOpenDatabase from an OpenConfig's context, name, callback and
 * no-backup flag; nothing is opened until openDatabase is called.
 */
package framework.sqlite;

import framework.sql.OpenConfig;
import framework.sql.OpenHelperFactory;
import framework.sql.SupportOpenHelper;

public final class FrameworkOpenHelperFactory implements OpenHelperFactory {
    @Override
    public SupportOpenHelper create(final OpenConfig openConfig) {
        return new FrameworkOpenDatabase(openConfig.context, openConfig.name, openConfig.callback, openConfig.useNoBackupDir);
    }
}
