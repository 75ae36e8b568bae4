// Stand-in for an R8-synthesized string helper (its concatenation outlines).
package androidx.activity.result;

public final class c_2 {
    public static String l(String first, String second) {
        return first + second;
    }
}
