// Stand-in for a string-concatenation helper.
package transport.firebase.encoders;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
