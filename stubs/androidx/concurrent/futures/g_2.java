// Stand-in for concurrent-futures' AbstractResolvableFuture.getUninterruptibly (package-private there).
package androidx.concurrent.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class g_2 {
    private g_2() {
    }

    public static <V> V g(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
