/*
 * Base class giving subclasses a deadline 900000 ms (15 minutes) after construction or after the
 * latest refresh call.
 */
package app.astro;

public abstract class Expirable {
	private static final long TIMEOUT_MILLIS = (long) 15 * 60 * 1000;
	public boolean expired;
  public long expiresAt;

	public Expirable() {
    refresh();
  }

  public final void refresh() {
    expiresAt = System.currentTimeMillis() + TIMEOUT_MILLIS;
  }
}
