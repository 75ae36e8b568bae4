package n2;

/**
 * Dialog texts of the app's own for a Play-services availability code.
 */
public final class f_2 {

    /**
     * This copy holds no texts of its own for any code: null makes the caller copy those of
     * Google's dialog.
     */
    public static m_2 f(int code) {
        return null;
    }
}
