// Stand-in for Play services' Task (also read as a5.j): e = getException, f = getResult,
// c/b = addOnFailureListener/addOnSuccessListener on an executor.
package app.tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> {
    public abstract Exception e();

    public abstract T f();

    public abstract PendingTask<T> c(Executor executor, Object listener);

    public abstract PendingTask<T> b(Executor executor, Object listener);
}
