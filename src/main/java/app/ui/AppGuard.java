/*
 * Decides private mode from the default locale's country using EuCountries. Runs tasks on one
 * shared cached thread pool, where runInBackground and execute do the same thing.
 */
package app.ui;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


/**
 * Privacy mode and background work. In a country of EuCountries the app runs in private mode:
 * analytics and crash reports stay off.
 */
public abstract class AppGuard {

    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static boolean isPrivateMode() {
        // The default locale is read on every call, so the result follows locale changes.
        return EuCountries.isEuCountry(Locale.getDefault().getCountry());
    }

    public static boolean isDisabled() {
        return isPrivateMode();
    }

    public static void runInBackground(Runnable task) {
        executor.execute(task);
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
