/*
 * A mutable holder with public fields; the dates stay null and the ints 0 until assigned.
 */
package astro;

import java.util.Date;

/**
 * One planet in the transit snapshot: the sign it is in, its bindu score there, and the start
 * and end of its stay in that sign.
 */
public final class PlanetPosition {

    public int signIndex;
    public int score;
    public Date start;
    public Date end;
}
