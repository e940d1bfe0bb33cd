// Stand-in for the Google Mobile Ads full-screen content callback (obfuscated N0.i_2): a() when the
// ad is dismissed, d() when it is shown, b(error) when it fails to show.
package N0;

public class i_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void d() {
    }
}
