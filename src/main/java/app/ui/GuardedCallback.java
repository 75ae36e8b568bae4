/*
 * Runs an outcome at most once, under the object's lock, after callers set success and, for a
 * failure, resultCode. True runs onSuccess, false passes resultCode to resultCallback, then
 * onFinished runs; exceptions are reported, not thrown.
 */
package app.ui;


public final class GuardedCallback implements Runnable {

	public final Runnable onSuccess;
	public final ResultCallback resultCallback;
	public final Runnable onFinished;
	public final String tag;
	public Boolean success;
	public Integer resultCode;
	public Boolean executed = false;

	public GuardedCallback(Runnable onSuccess, ResultCallback resultCallback, Runnable onFinished, String tag) {
		this.onSuccess = onSuccess;
		this.resultCallback = resultCallback;
		this.onFinished = onFinished;
		this.tag = tag;
	}

	@Override public final synchronized void run() {
		// executed is set before success is checked, so a run while success is still null only
		// logs an event, and every later run does nothing.
		if (!executed) {
			executed = true;
			try {
				if (success != null) {
					if (success) {
						onSuccess.run();
					} else {
						resultCallback.onResult(resultCode);
					}
					onFinished.run();
				} else {
					AppTelemetry.logEvent(tag.concat("_OOR_r_nr"));
				}
			} catch (Exception e) {
				AppTelemetry.reportCrash(e, tag.concat("_OOR_r_x"));
			}
		}
	}
}
