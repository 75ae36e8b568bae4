// Stand-in for firebase-encoders' ObjectEncoderContext (writes one field).
package transport.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    /**
     * The real add returns the context, for chaining.
     */
    void add(FieldDescriptor field, long value) throws IOException;

    void add(FieldDescriptor field, Object value) throws IOException;
}
