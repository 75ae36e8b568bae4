/*
 * Creates named threads in one of two modes, set by the constructor. The no-argument form makes
 * plain threads named arch_disk_io_ followed by its own AtomicInteger count. The AtomicLong form
 * takes threads from the default factory, wraps each task in RunnableWrapper, and numbers their
 * names from the supplied counter.
 */
package app.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.util.RunnableWrapper;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    /**
     * An AtomicInteger in mode 0 and an AtomicLong in mode 1; the casts in newThread depend on
     * that pairing.
     */
    public final Number counter;

    public NamedThreadFactory() {
        mode = 0;
        counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0: {
                Thread thread = new Thread(runnable);
                // getAndIncrement keeps names unique across concurrent calls; the first thread
                // gets suffix 0.
                thread.setName("arch_disk_io_" + (((AtomicInteger) counter).getAndIncrement()));
                return thread;
            }
            default: {
                Thread thread =
                        Executors.defaultThreadFactory()
                                .newThread(
                                        new RunnableWrapper(runnable));
                thread.setName(
                        "awaitEvenIfOnMainThread task continuation executor"
                                + (((AtomicLong) counter).getAndIncrement()));
                return thread;
            }
        }
    }

    public NamedThreadFactory(AtomicLong atomicLong) {
        mode = 1;
        counter = atomicLong;
    }
}
