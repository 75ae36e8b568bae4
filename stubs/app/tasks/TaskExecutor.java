// Stand-in for androidx.arch.core's TaskExecutor: base class of the app's task executors.
package app.tasks;

public abstract class TaskExecutor {
}
