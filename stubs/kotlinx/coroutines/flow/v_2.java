// Stand-in for kotlinx's StateFlowImpl: t updates its state slot, d = compareAndSet.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class v_2 {
    public static final AtomicReferenceFieldUpdater<v_2, Object> t =
            AtomicReferenceFieldUpdater.newUpdater(v_2.class, Object.class, "state");

    private volatile Object state;

    public v_2(Object initial) {
        state = initial;
    }

    public boolean d(Object expect, Object update) {
        return t.compareAndSet(this, expect, update);
    }
}
