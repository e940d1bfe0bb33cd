// Stand-in for the Google Mobile Ads initialisation status (obfuscated R0.b_2).
package R0;

public class b_2 {
}
