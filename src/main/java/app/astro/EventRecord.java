/*
 * Public-field record of a dated span with a kind, a count and an amount.
 */
package app.astro;

import java.util.Date;

public final class EventRecord {
  public Date startDate;
  public Date endDate;
  public int kind;
  public int count;
  public double amount;
}
