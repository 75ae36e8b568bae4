// Stand-in for a firebase-encoders internal: ObjectEncoder.
package m7;

import java.io.IOException;

public interface c_2 {
    void a(Object value, Object context) throws IOException;
}
