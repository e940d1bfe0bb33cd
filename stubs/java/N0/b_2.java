// Stand-in for the Google Mobile Ads banner listener (obfuscated N0.b_2): f(error) when the banner
// fails to load, h() when it has loaded.
package N0;

public class b_2 {
    public void f(j_2 error) {
    }

    public void h() {
    }
}
