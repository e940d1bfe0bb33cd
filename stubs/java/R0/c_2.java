// Stand-in for the Google Mobile Ads initialisation listener (obfuscated R0.c_2).
package R0;

public interface c_2 {
    void a(b_2 status);
}
