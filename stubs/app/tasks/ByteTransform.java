// Stand-in for androidx.arch.core's TaskExecutor (R8-renamed): base class of the app's task executors.
package app.tasks;

public abstract class ByteTransform {
}
