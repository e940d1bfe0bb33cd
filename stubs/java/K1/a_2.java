// Stands in for the Firebase components' provider interface: hands out a value when asked.
package K1;

public interface a_2<T> {
    T get();
}
