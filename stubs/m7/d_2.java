// Stand-in for a firebase-encoders internal: ObjectEncoderContext (writes one field).
package m7;

import java.io.IOException;

public interface d_2 {
    void d(b_2 field, long value) throws IOException;

    void g(b_2 field, Object value) throws IOException;
}
