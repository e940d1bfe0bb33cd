// Stands in for the Firebase components' lazy value: asks its provider once, on the first get().
package G1;

import K1.a_2;

public class A_2<T> implements a_2<T> {
    private a_2<T> provider;
    private volatile T value;

    public A_2(a_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (provider != null) {
            synchronized (this) {
                if (provider != null) {
                    value = provider.get();
                    provider = null;
                }
            }
        }
        return value;
    }
}
