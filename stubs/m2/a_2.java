// Stand-in for WorkManager's SystemForegroundDispatcher: c = the work database, r = its lock,
// u/v = tracked specs and their jobs, w = the constraints tracker, q = the task executor.
package m2;

import java.util.LinkedHashMap;
import java.util.Map;

import n2.n_2;

public abstract class a_2 {
    public final Object r = new Object();
    public final Map<Object, n_2> u = new LinkedHashMap<>();
    public final Map<Object, Object> v = new LinkedHashMap<>();
    public Object w;
    public Database c;
    public TaskExecutor q;

    /** Stand-in for the work database: j_2 = its WorkSpec DAO. */
    public static class Database {
        public SpecDao j_2;
    }

    /** Stand-in for the WorkSpec DAO: c = getWorkSpec(id). */
    public interface SpecDao {
        n_2 c(String id);
    }

    /** Stand-in for WorkManager's TaskExecutor: r_2 = its coroutine dispatcher. */
    public static class TaskExecutor {
        public Object r_2;
    }
}
