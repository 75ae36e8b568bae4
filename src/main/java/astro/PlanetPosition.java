package astro;

import java.util.Date;

/**
 * One planet in the transit snapshot: the sign it is in, its bindu score there, and the start
 * (b) and end (c) of its stay in that sign.
 */
public final class PlanetPosition {

    public int signIndex;
    public int score;
    public Date b;
    public Date c;
}
