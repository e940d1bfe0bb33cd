/*
 * Keeps five constant int arrays of attribute ids in a holder with no methods. Some ids appear in
 * more than one array: the first entry of the color state item array is also the first entry of
 * the gradient item array.
 */
package app.ui;

// attribute id arrays for styleable lookups
public final class StyleableAttrs {
    public static final int[] colorStateItemAttrs = { 16843173, 16843551, 2130968620 };
    public static final int[] fontProviderAttrs = { 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716 };
    public static final int[] fontAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968708, 2130968717, 2130968718, 2130968719, 2130968865 };
    public static final int[] gradientColorAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] gradientColorItemAttrs = { 16843173, 16844052 };
}
