package a1;

import app.shared.ProtoMessage;

/**
 * Runs a background load (mode 20) on the thread it is handed to.
 */
public final class b_2 implements Runnable {

    public final Object target;
    public final int mode;

    public b_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((ProtoMessage) target).run();
    }
}
