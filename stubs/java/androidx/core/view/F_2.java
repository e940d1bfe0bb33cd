// Stands in for a library type that the game only uses as a null cast to pick a constructor.
package androidx.core.view;

public class F_2 {
}
