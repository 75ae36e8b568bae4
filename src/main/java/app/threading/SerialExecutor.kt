/*
 * Runs tasks one at a time over another executor, sharing a queue and the active slot, both
 * guarded by lock. The constructor sets mode, which picks both the wrapper used on enqueue and the
 * scheduling branch. scheduleNext polls the next task into active and hands it to delegate. When
 * the queue runs dry, active becomes null and the next execute restarts the chain.
 */
package app.threading

import app.dispatch.DispatchRunnable
import executors.WorkExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Runs submitted tasks one at a time on delegate, in submission order; a task is handed over only
 * when the previous one finishes and calls scheduleNext().
 */
class SerialExecutor : Executor {
    @JvmField
    val tasks = ArrayDeque<Runnable?>()
    @JvmField
    val delegate: Executor
    @JvmField
    val lock = Any()
    @JvmField
    val mode: Int
    // the task currently handed to the delegate
    @JvmField
    var active: Runnable? = null

    /**
     * The constructor overload sets mode, which selects the enqueue and scheduling path.
     */
    constructor(executor: Executor) {
        mode = 0
        delegate = executor
    }

    /**
     * Kotlin picks the overload by the argument's static type, so an ExecutorService typed as a
     * plain Executor gets mode 0.
     */
    constructor(delegate: ExecutorService) {
        mode = 1
        this.delegate = delegate
    }

    constructor(delegate: WorkExecutor) {
        mode = 2
        this.delegate = delegate
    }

    private fun runNext() {
        synchronized(lock) {
            // active becomes null when the queue is empty, so the next execute() starts the chain
            // again.
            active = tasks.poll()
            val next = active
            if (next != null) {
                delegate.execute(next)
            }
        }
    }

    private fun enqueueCommand(command: Runnable) {
        synchronized(lock) {
            // The wrapper calls scheduleNext() in finally, so the next task starts even if command
            // throws.
            tasks.offer(DispatchRunnable(0, command, this))
            if (active == null) {
                scheduleNext()
            }
        }
    }

    private fun enqueueRunnable(runnable: Runnable) {
        // The finally moves on to the next task even when runnable throws, and the exception still
        // reaches the delegate's thread.
        synchronized(lock) { tasks.add(Runnable { try { runnable.run() } finally { scheduleNext() } })
            // active is non-null while a task runs, so the chain starts here only when nothing is
            // in flight. Later tasks wait for the running one's finally.
            if (active == null) {
            scheduleNext()
        } }
    }

    fun hasPending(): Boolean {
        synchronized(lock) {
            // Counts only queued tasks, not the active one, so this is false while the last task
            // is running.
            return !tasks.isEmpty()
        }
    }

    // Schedule the next task if available
    fun scheduleNext() {
        // Call this only when the active task ends. An extra call hands the next queued task to
        // delegate while another is still running.
        when (mode) {
            0 -> {
                runNext()
                return
            }
            1 -> synchronized(lock) {
                active = tasks.poll()
                val runnable = active as Runnable?
                if (runnable != null) {
                    (delegate as ExecutorService).execute(runnable)
                }
            }
            else -> synchronized(lock) {
                active = tasks.poll()
                val r = active as Runnable?
                if (r != null) {
                    (delegate as WorkExecutor).execute(r)
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                enqueueCommand(command)
                return
            }
            1 -> {
                enqueueRunnable(command)
                return
            }
            else -> synchronized(lock) {
                tasks.add(DispatchRunnable(this, command, 3))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }
}
