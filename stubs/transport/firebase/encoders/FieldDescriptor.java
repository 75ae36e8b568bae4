// Stand-in for firebase-encoders' FieldDescriptor (a field name and its properties).
package transport.firebase.encoders;

import java.util.Collections;
import java.util.Map;

/**
 * Public fields and constructor; no builder.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }
}
