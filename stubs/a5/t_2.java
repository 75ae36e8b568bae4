// Stand-in for Play services' task implementation (zzw): d = canceled, b = its listener queue,
// q = notify the queue, m/l/n = set result/exception/canceled.
package a5;

import app.tasks.PendingTask;

public abstract class t_2 extends PendingTask<Object> {
    public boolean d;
    public Queue b;

    public abstract void q();

    public abstract void m(Object result);

    public abstract void l(Exception e);

    public abstract void n();

    /** Stand-in for the task's listener queue (zzr): d = add. */
    public interface Queue {
        void d(p_2 listener);
    }
}
