/*
 * Builds a SupportOpenHelper from an OpenConfig's context, name and callback.
 */
package framework.sql;

public interface OpenHelperFactory {
    SupportOpenHelper create(OpenConfig config);
}
