package support.util;

import androidx.annotation.RecentlyNonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for dealing with IO streams.
 */
@Deprecated
public class StreamUtils {
    /**
     * Copies all data from in to out. Then optionally closes in and
     * out. Returns the number of bytes copied.
     *
     * @param in          is an InputStream to read from
     * @param out         is an OutputStream to write to
     * @param isCloseInp  true to close both streams upon completion
     * @param readerCount is the size of byte array to read
     * @return the total number of bytes copied
     * @throws IOException is thrown if an I/O error occurs
     */
    @Deprecated
    public static long copyStream(@RecentlyNonNull InputStream in, @RecentlyNonNull OutputStream out,
                                  boolean isCloseInp, int readerCount) throws IOException {
        // readerCount must be positive. A zero-length buffer makes every read return 0, so the
        // loop never ends, and a negative size throws.
        byte[] buf = new byte[readerCount];
        long total = 0;
        long count;
        try {
            while ((count = in.read(buf, 0, buf.length)) != -1) {
                total += count;
                // count never exceeds buf.length, so the int cast loses nothing.
                out.write(buf, 0, (int) count);
            }
        } finally {
            // Streams are closed only when isCloseInp is true, even if copying threw. Close errors
            // are swallowed so they cannot hide the copy's own exception.
            if (isCloseInp) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignore) {
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        return total;
    }
}
