/*
 * Subclass of BasePool that runs every acquire and release inside a synchronized block on one
 * shared lock object, so two threads never run the base pool's acquire or release at the same time
 * through this class.
 */
package app.pool;

import app.recycling.BasePool;

public final class SynchronizedPool extends BasePool
{
    public final Object lock;

    public SynchronizedPool(int maxPoolSize)
    {
        super(maxPoolSize);
        lock = new Object();
    }

    @Override
    public final Object acquire()
    {
        synchronized (lock)
        {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object instance)
    {
        synchronized (lock)
        {
            return super.release(instance);
        }
    }
}
