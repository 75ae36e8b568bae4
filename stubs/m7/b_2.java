// Stand-in for a firebase-encoders internal: FieldDescriptor (a field name and its properties).
package m7;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public b_2(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static b_2 a(String name) {
        return new b_2(name, Collections.emptyMap());
    }
}
