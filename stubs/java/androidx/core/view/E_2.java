// Stands in for a library type that the game only uses as a null cast to pick a constructor.
package androidx.core.view;

public class E_2 {
}
