// Stand-in for Play services' task completion listeners (zzh..zzp): q is the lock (or the continuation),
// s the listener (or the result task); built here as the canceled-listener wrapper on an executor.
package a5;

public class p_2 implements d_2 {
    public Object q = new Object();
    public Object s;
    private final r executor;

    public p_2(r executor, d_2 listener) {
        this.executor = executor;
        this.s = listener;
    }

    /** The result task fails. */
    public void p(Exception e) {
        ((t_2) s).l(e);
    }

    /** The listener hears of the cancellation on its executor. */
    @Override
    public void onCanceled() {
        executor.execute(() -> ((d_2) s).onCanceled());
    }
}
