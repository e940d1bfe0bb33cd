// Stand-in for the Google Mobile Ads load error type (obfuscated N0.j_2): passed when an ad fails
// to load.
package N0;

public class j_2 extends a_2 {
}
