/*
 * A mutable holder of a nakshatra and a pada. Nothing here checks the pada's range.
 */
package app.events;

import astrology.Nakshatra;

/**
 * Where a longitude falls among the nakshatras: the nakshatra and its pada (quarter, 1 to 4).
 */
public final class Position {
    public Nakshatra nakshatra;
    public int pada;
}
