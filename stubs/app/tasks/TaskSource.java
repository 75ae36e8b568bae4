// Stand-in for a Play services tasks class: TaskCompletionSource.
package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource {
}
