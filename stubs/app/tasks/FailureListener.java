// Stand-in for a Play services tasks interface: OnFailureListener.
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

public interface FailureListener extends OnFailureListener {
}
