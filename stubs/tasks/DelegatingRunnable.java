// Stand-in for a measurement internal: runs its target (kind 23: a delayed service-connection retry).
package tasks;

public final class DelegatingRunnable implements Runnable {
    private final Object target;

    public DelegatingRunnable(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
