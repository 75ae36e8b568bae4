/*
 * read always throws UnsupportedOperationException and never returns a value, so every caller that
 * needs its key string gets that exception.
 */
package datafile;

import android.content.Context;

/**
 * Stand-in: the source of the key to the hidden label data of R.raw.asta_data. The data stays
 * hidden, so no key is made.
 */
public abstract class DataFileReader {

    public static String read(Context context) {
        throw new UnsupportedOperationException("The key to the hidden label data of R.raw.asta_data is not in this build");
    }
}
