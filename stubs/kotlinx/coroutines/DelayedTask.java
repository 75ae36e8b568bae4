// Stand-in for kotlinx.coroutines' EventLoopImplBase.DelayedTask: a heap node ordered by its due time.
package kotlinx.coroutines;

public abstract class DelayedTask implements Comparable<DelayedTask> {
    public long nanoTime;
    /** Index in the heap, -1 when in none. */
    public int index = -1;
    private DelayedTaskQueue heap;

    /**
     * Unlike kotlinx's DelayedTask, it does not check whether the task is already disposed.
     */
    public void setHeap(DelayedTaskQueue heap) {
        this.heap = heap;
    }

    public Object getHeap() {
        return heap;
    }

    @Override
    public int compareTo(DelayedTask other) {
        return Long.signum(nanoTime - other.nanoTime);
    }
}
