// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTask: a heap node ordered by its due time.
package kotlinx.coroutines;

public abstract class p0 implements Comparable<p0> {
    public long nanoTime;
    /** Index in the heap, -1 when in none. */
    public int q = -1;
    private q0_2 heap;

    public void c(q0_2 heap) {
        this.heap = heap;
    }

    public Object a() {
        return heap;
    }

    @Override
    public int compareTo(p0 other) {
        return Long.signum(nanoTime - other.nanoTime);
    }
}
