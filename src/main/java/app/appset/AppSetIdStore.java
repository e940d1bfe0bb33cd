package app.appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The app-set ID kept on the device, answered when the app-set service can't give one. Each use
 * stamps its last-used time; an ID left unused past its expiry is cleared and a new one made.
 */
final class AppSetIdStore implements e1.a_2 {
    /** About 13 months, after which an unused app-scoped ID is reset. */
    private static final long EXPIRY_MILLIS = 13L * 30 * 24 * 60 * 60 * 1000;
    private final Context context;

    private AppSetIdStore(Context context) {
        this.context = context;
    }

    static AppSetIdStore forContext(Context context) {
        return new AppSetIdStore(context);
    }

    static Context getContext(AppSetIdStore store) {
        return store.context;
    }

    /**
     * -1 when no last-used time is recorded.
     */
    long getExpiryTime() {
        long lastUsed = prefs().getLong("app_set_id_last_used_time", -1);
        return lastUsed == -1 ? -1 : lastUsed + EXPIRY_MILLIS;
    }

    @Override // e1.a_2
    public A1.i_2 a() {
        String id;
        synchronized (AppSetIdStore.class) {
            new ExpiredIdClearer(this).run();
            SharedPreferences prefs = prefs();
            id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            prefs.edit().putString("app_set_id", id).putLong("app_set_id_last_used_time", System.currentTimeMillis()).apply();
        }
        A1.j_2 source = new A1.j_2();
        // Scope 1: the ID belongs to this app.
        source.c(new e1.b_2(id, 1));
        return source.getTask();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
