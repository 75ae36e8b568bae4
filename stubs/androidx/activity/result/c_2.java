// Stand-in for a string-concatenation helper.
package androidx.activity.result;

public final class c_2 {
    public static String l(String first, String second) {
        return first + second;
    }
}
