// Stand-in for firebase-common's ExecutorsRegistrar (no Firebase AAR in this build): its shared executors.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import app.components.LazyValue;

public final class ExecutorsRegistrar {
    /** Background work. */
    public static final LazyValue BACKGROUND = new LazyValue(() -> Executors.newScheduledThreadPool(4));
    /** Light work. */
    public static final LazyValue LITE = new LazyValue(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    /** Blocking work. */
    public static final LazyValue BLOCKING = new LazyValue(() -> Executors.newScheduledThreadPool(8));
}
