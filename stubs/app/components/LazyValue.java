// Stand-in for a firebase-components class: Lazy (a value made on first get()).
package app.components;

import java.util.function.Supplier;

public final class LazyValue {
    private Supplier<?> maker;
    private volatile Object value;

    public LazyValue(Supplier<?> maker) {
        this.maker = maker;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = maker.get();
                    maker = null;
                }
            }
        }
        return value;
    }
}
