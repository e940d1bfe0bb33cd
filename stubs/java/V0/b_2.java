// Stand-in for the Google Mobile Ads full-screen (app-open) ad load callback (obfuscated V0.b_2):
// a(error) when the load fails, b(ad) with the loaded V0.a_2.
package V0;

public class b_2 {
    public void a(N0.j_2 error) {
    }

    public void b(Object ad) {
    }
}
