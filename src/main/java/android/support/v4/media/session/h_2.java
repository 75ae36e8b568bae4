/*
 * q always throws UnsupportedOperationException, whatever iv it gets, null included, and never
 * reads or changes the array.
 */
package android.support.v4.media.session;

/**
 * Stand-in: transforms the IV of the hidden label data of R.raw.asta_data. The data stays
 * hidden, so nothing is transformed.
 */
public abstract class h_2 {

    public static void q(byte[] iv) {
        throw new UnsupportedOperationException("The IV of the hidden label data of R.raw.asta_data is not in this build");
    }
}
