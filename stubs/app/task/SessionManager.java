// Stand-in for a measurement internal: the session manager and its session timer.
package app.task;

import android.os.SystemClock;

import component.Component;

public final class SessionManager extends Component {
    public final Timer timer = new Timer();

    public SessionManager(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static final class Timer {
        private long start;

        public void reset() {
            start = SystemClock.elapsedRealtime();
        }
    }
}
