package app.appset;

import android.os.IInterface;

/**
 * The binder the app-set service answers a request on. Implementations are Binders.
 */
public interface AppSetIdCallback extends IInterface {
}
