// Stand-in for WorkManager's SystemForegroundDispatcher: the work database, its lock, the tracked specs and
// their jobs, the constraints tracker, and the task executor.
package workmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SystemForegroundDispatcher {
    public final Object lock = new Object();
    public final Map<Object, WorkSpec> workSpecById = new LinkedHashMap<>();
    public final Map<Object, Object> trackedWorkSpecs = new LinkedHashMap<>();
    public Object constraintsTracker;
    public WorkDatabase workDatabase;
    public TaskExecutor taskExecutor;

    /** Stand-in for the work database, with its WorkSpec DAO. */
    public static class WorkDatabase {
        public WorkSpecDao workSpecDao;
    }

    /** Stand-in for the WorkSpec DAO. */
    public interface WorkSpecDao {
        WorkSpec getWorkSpec(String id);
    }

    /** Stand-in for WorkManager's TaskExecutor, with its coroutine dispatcher. */
    public static class TaskExecutor {
        public Object taskCoroutineDispatcher;
    }
}
