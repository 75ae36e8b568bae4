// Stand-in for androidx.core's Pools.SimplePool: a fixed-size pool of reusable objects.
package app.recycling;

public class BasePool {
    private final Object[] pool;
    private int size;

    public BasePool(int maxPoolSize) {
        pool = new Object[maxPoolSize];
    }

    /** The last released instance, or null when the pool is empty. */
    public Object acquire() {
        if (size == 0) return null;
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    /** False when the pool is full. */
    public boolean release(Object instance) {
        if (size == pool.length) return false;
        // SimplePool throws for an instance that is already pooled, but here a duplicate is stored
        // again.
        pool[size++] = instance;
        return true;
    }
}
