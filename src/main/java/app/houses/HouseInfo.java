/*
 * Maps each planet to the house numbers it signifies by scanning KARAKAS, then formats that list
 * as HTML. descriptions is a raw static map.
 */
package app.houses;

import android.text.TextUtils;

import astrology.Planet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The houses (1..12) whose natural significator (karaka) each planet is, and the houses' short
 * descriptions (filled by TimingListAdapter).
 */
public abstract class HouseInfo {

    /** The karaka of houses 1..12. */
    public static final Planet[] KARAKAS = {Planet.SUN, Planet.JUPITER, Planet.MARS, Planet.MOON,
            Planet.JUPITER, Planet.MARS, Planet.VENUS, Planet.SATURN, Planet.JUPITER,
            Planet.MERCURY, Planet.JUPITER, Planet.SATURN};

    public static HashMap descriptions;

    public static List<Integer> ownedHouses(Planet planet) {
        List<Integer> houses = new ArrayList<>();
        // Index i holds the karaka of house i + 1. Jupiter appears four times, so
        // ownedHouses(JUPITER) returns [2, 5, 9, 11], and a planet missing from the table yields
        // an empty list.
        for (int i = 0; i < KARAKAS.length; i++) {
            if (KARAKAS[i] == planet) {
                houses.add(i + 1);
            }
        }
        return houses;
    }

    /** HTML text naming the houses the planet signifies. */
    public static String getKaraka(Planet planet) {
        // For Mars this gives Karaka of houses <b>3, 6</b>.
        return "Karaka of houses <b>" + TextUtils.join(", ", ownedHouses(planet)) + "</b>";
    }
}
