/*
 * Ties one pending taskSource to a callback binder, which AppSetIdCallbackStub settles when the
 * service replies.
 */
package app.appset;

final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {
    final A1.j_2 taskSource;

    AppSetIdCallbackImpl(A1.j_2 taskSource) {
        this.taskSource = taskSource;
    }
}
