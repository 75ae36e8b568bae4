// Stand-in for firebase-encoders' ObjectEncoder.
package transport.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
