// Stand-in for kotlinx's StateFlowImpl: STATE updates its state slot.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicStateFlow {
    public static final AtomicReferenceFieldUpdater<AtomicStateFlow, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicStateFlow.class, Object.class, "state");

    private volatile Object state;

    public AtomicStateFlow(Object initial) {
        state = initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
