// Stand-in for the Google Mobile Ads rewarded-ad load callback (obfuscated c1.b_2): a(error) when
// the load fails, b(ad) with the loaded c1.a_2.
package c1;

public class b_2 {
    public void a(N0.j_2 error) {
    }

    public void b(Object rewardedAd) {
    }
}
