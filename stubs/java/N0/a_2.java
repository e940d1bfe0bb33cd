// Stand-in for the Google Mobile Ads error type (obfuscated N0.a_2): passed when a full-screen ad
// fails to show.
package N0;

public class a_2 {
}
