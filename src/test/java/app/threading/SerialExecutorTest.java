/*
 * Checks that SerialExecutor keeps handing tasks on after one throws. A failing task is queued
 * first, then one that counts down a latch. The test waits up to five seconds for the second task
 * to run.
 */
package app.threading;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SerialExecutorTest {

    @Test
    public void aThrowingTaskStillHandsOnToTheNext() throws InterruptedException {
        ExecutorService service = Executors.newSingleThreadExecutor();
        SerialExecutor serial = new SerialExecutor(service);
        CountDownLatch ran = new CountDownLatch(1);
        serial.execute(() -> { throw new IllegalStateException("task failed"); });
        serial.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        service.shutdown();
    }
}
