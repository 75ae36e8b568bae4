// Stand-in for Play services' Task, with its listeners added on an executor.
package app.tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> {
    public abstract Exception getException();

    public abstract T getResult();

    public abstract PendingTask<T> addOnFailureListener(Executor executor, Object listener);

    public abstract PendingTask<T> addOnSuccessListener(Executor executor, Object listener);
}
