/*
 * Holds the executor, request store, event sink, runtime metadata and clock passed to the
 * constructor, as public final fields for dispatch code to read; the class declares no methods of
 * its own.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.firebase.encoders.ModuleLogger;

import app.transport.store.RequestStore;

import app.transport.sink.EventSink;

import app.transport.meta.RuntimeMetadata;

import app.transport.time.TimeClock;

public final class SchedulingRuntime implements EventDispatcher {
    /**
     * The logger takes ModuleLogger's class name, so its records appear under that name rather
     * than this class's.
     */
    public static final Logger LOGGER = Logger.getLogger(ModuleLogger.class.getName());

    public final RequestStore requestStore;
    public final EventSink listener;
    public final RuntimeMetadata metadata;
    public final TimeClock clock;
    public final Executor executor;

    public SchedulingRuntime(Executor executor, RequestStore requestStore, EventSink listener, RuntimeMetadata metadata, TimeClock clock) {
        this.executor = executor;
        this.requestStore = requestStore;
        this.listener = listener;
        this.metadata = metadata;
        this.clock = clock;
    }
}
