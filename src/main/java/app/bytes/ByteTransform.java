/*
 * deriveKey always throws UnsupportedOperationException, whatever keyMaterial it gets, so no
 * caller ever receives an array from it.
 */
package app.bytes;

/**
 * Stand-in: derives the AES key of the hidden label data of R.raw.asta_data. The data stays
 * hidden, so no key is derived.
 */
public abstract class ByteTransform {

    public static byte[] deriveKey(byte[] keyMaterial) {
        throw new UnsupportedOperationException("The key to the hidden label data of R.raw.asta_data is not in this build");
    }
}
