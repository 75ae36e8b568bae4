/*
 * A mutable pair of dates. Nothing here requires end to follow start.
 */
package app.period;

import java.util.Date;

/** A span of a transit: from start to end. */
public final class TransitPeriod {

    public Date start;
    public Date end;
}
