/*
 * Turns a chart's planet longitudes and house cusps into lookup tables, or is used empty as a
 * builder that checks its required fields and then makes a TransportEvent. The chart constructor
 * first works out a sign from 1 to 12 for each planet in each Varga. It then reads the RASI and
 * BHAVA results to fill the rasi, nakshatra, house, degree, karaka and benefic maps. The builder
 * path runs through the no-arg constructor, then addMetadata, then build. addMetadata only works
 * after vargaSigns has been set to a HashMap.
 */
package transport.firebase.encoders;

import app.geometry.Circle;
import app.astro.ScoredEntry;
import app.events.Position;
import chart.House;
import astrology.PlanetChecks;
import astrology.Karaka;
import astrology.Nakshatra;
import astrology.Paksha;
import astrology.Planet;
import astrology.Rashi;
import astrology.Varga;
import app.astro.HouseCusps;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;

// The same fields hold the chart tables when built from a chart and the event properties when used as a builder.
public final class ChartEventBuilder {
    public Object circle;
    public Serializable longitudes;
    public AbstractMap vargaSigns;
    public Serializable rasis;
    public Serializable nakshatraPositions;
    public Object planetHouses;
    public Serializable houseNumbers;
    public Serializable degreesInSign;
    public Serializable karakas;
    public Object benefics;

    /**
     * Every planet from SUN to ASCENDANT other than ASCENDANT must already be in longitudes, or
     * unboxing a missing entry throws NullPointerException. The map is stored by reference and
     * gains an ASCENDANT entry, so the caller sees that change.
     */
    public ChartEventBuilder(EnumMap<Planet, Double> longitudes, HouseCusps houseCusps) {
        // Its size is used below as the count of signs when counting houses from the ascendant.
        this.circle = new Circle(12);
        this.longitudes = longitudes;
        // The ascendant is added before the loops so that it is placed in every Varga like any
        // planet.
        longitudes.put(Planet.ASCENDANT, Double.valueOf(houseCusps.ascendant));
        House[] houses = houseCusps.houses;
        double ascendant = houseCusps.ascendant;
        // Sign number (1-12) of every planet in every divisional chart
        EnumMap<Varga, EnumMap<Planet, Integer>> signsByVarga = new EnumMap<>(Varga.class);
        for (Varga varga : Varga.values()) {
            EnumMap<Planet, Integer> signs = new EnumMap<>(Planet.class);
            // EnumSet.range takes the planets in declaration order from SUN up to and including
            // ASCENDANT.
            for (Planet planet : EnumSet.range(Planet.SUN, Planet.ASCENDANT)) {
                double longitude = longitudes.get(planet);
                int divisions = varga.getDivision();
                // The size of each division within a 30-degree sign. For divisions 0 this is
                // Infinity, not an exception, so part comes out as 0.
                double partSize = 30.0 / divisions;
                // For longitudes from 0 up to 360, rasiNumber is 1 to 12, and part is the 0-based
                // division within the sign. Example: longitude 47.5 in D9 gives partSize 3.333,
                // rasiNumber 2 and part 5 (17.5 / 3.333 = 5.25).
                int rasiNumber = (int) (longitude / 30.0) + 1;
                double part = (int) (longitude % 30.0 / partSize);
                int sign;
                // Counting starts from sign 1, 5 or 9, depending on which group of four signs the
                // planet is in. Example: D16, longitude 47.5, part 9 (17.5 / 1.875), rasi 2 gives
                // start 5, and 14 % 12 = 2. start is 0 only if rasiNumber falls outside 1 to 12.
                if (divisions == 16 || divisions == 45 || divisions == 8) {
                    int start;
                    switch (rasiNumber) {
                        case 1:
                        case 4:
                        case 7:
                        case 10:
                            start = 1;
                            break;
                        case 2:
                        case 5:
                        case 8:
                        case 11:
                            start = 5;
                            break;
                        case 3:
                        case 6:
                        case 9:
                        case 12:
                            start = 9;
                            break;
                        default:
                            start = 0;
                            break;
                    }
                    sign = (int) (start + part) % 12;
                } else if (divisions == 20) {
                    int start;
                    switch (rasiNumber) {
                        case 1:
                        case 4:
                        case 7:
                        case 10:
                            start = 1;
                            break;
                        case 2:
                        case 5:
                        case 8:
                        case 11:
                            start = 5;
                            break;
                        case 3:
                        case 6:
                        case 9:
                        case 12:
                            start = 9;
                            break;
                        default:
                            start = 0;
                            break;
                    }
                    // This is the same grouping as above, but with starts 5 and 9 swapped. Rasi 3,
                    // for example, counts from 5.
                    if (start == 9) {
                        start = 5;
                    } else if (start == 5) {
                        start = 9;
                    }
                    sign = (int) (start + part) % 12;
                } else if (divisions == 24) {
                    // Even signs count from 4 and odd signs from 5. Example: longitude 47.5 has
                    // part 14 (17.5 / 1.25) and rasi 2, so (14 + 4) % 12 = 6.
                    sign = ((int) part + (rasiNumber % 2 == 0 ? 4 : 5)) % 12;
                } else if (divisions == 27) {
                    int start;
                    // Starts step through 1, 4, 7 and 10 as rasiNumber steps through its
                    // remainders modulo 4.
                    switch (rasiNumber) {
                        case 1:
                        case 5:
                        case 9:
                            start = 1;
                            break;
                        case 2:
                        case 6:
                        case 10:
                            start = 4;
                            break;
                        case 3:
                        case 7:
                        case 11:
                            start = 7;
                            break;
                        case 4:
                        case 8:
                        case 12:
                            start = 10;
                            break;
                        default:
                            start = 0;
                            break;
                    }
                    sign = (int) (start + part) % 12;
                } else if (divisions == 30) {
                    // With 30 divisions, part is the whole degree within the sign, so the bounds
                    // 5, 10/12, 18/20, 25 and 30 are degree ranges. These are read from separate
                    // tables for even and odd signs.
                    if (rasiNumber % 2 == 0) {
                        if (part < 5.0) {
                            sign = 2;
                        } else if (part < 12.0) {
                            sign = 6;
                        } else if (part < 20.0) {
                            sign = 12;
                        } else if (part < 25.0) {
                            sign = 10;
                        } else if (part < 30.0) {
                            sign = 8;
                        } else {
                            sign = rasiNumber;
                        }
                    } else {
                        if (part < 5.0) {
                            sign = 1;
                        } else if (part < 10.0) {
                            sign = 11;
                        } else if (part < 18.0) {
                            sign = 9;
                        } else if (part < 25.0) {
                            sign = 3;
                        } else if (part < 30.0) {
                            sign = 7;
                        } else {
                            sign = rasiNumber;
                        }
                    }
                } else if (divisions == 40 || divisions == 6) {
                    // Even signs count from 7 and odd signs from 1. Example: D6, longitude 47.5
                    // has part 3 and even rasi 2, so 3 + 7 = 10.
                    sign = (rasiNumber % 2 == 0 ? (int) part + 7 : (int) part + 1) % 12;
                } else if (divisions == 60 || divisions == 12) {
                    // Counting starts from the planet's own sign and already gives 1 to 12.
                    // Example: D12, longitude 47.5 has part 7, so (1 + 7) % 12 + 1 = 9.
                    sign = ((rasiNumber - 1) + (int) part) % 12 + 1;
                } else {
                    switch (divisions) {
                        case 0:
                            {
                                // Bhava chart: sign counted from the ascendant by the house the planet falls in
                                Rashi ascendantRashi = Rashi.fromLongitude(ascendant);
                                double start = houses[0].startDegree;
                                // Moving the longitude up by 360 lets it fall inside houses that
                                // run past 0 degrees from the first cusp.
                                if (longitude < start) {
                                    longitude += 360.0;
                                }
                                // This stays -1 when no house span holds the longitude.
                                int houseIndex = -1;
                                for (House house : houses) {
                                    double end = house.extent + start;
                                    // Both ends are inclusive, so a longitude exactly on a cusp
                                    // goes to the earlier house.
                                    if (longitude <= end && longitude >= start) {
                                        houseIndex = house.number - 1;
                                        break;
                                    }
                                    start = end;
                                }
                                sign = ascendantRashi.plus(houseIndex).ordinal() + 1;
                                break;
                            }
                        case 1:
                        case 9:
                            // In D1 this is just the rasi. In D9 with longitude 47.5: 14.25 % 12
                            // gives 2, plus 1 is sign 3.
                            sign = (int) (longitude / partSize % 12.0) + 1;
                            break;
                        case 2:
                            {
                                // Uses whole degrees. Example: longitude 47.5 gives 17, and even
                                // rasi 2 with 17 >= 15 gives sign 5. The four tests are mutually
                                // exclusive.
                                double degree = (int) longitude % 30;
                                sign = rasiNumber;
                                int parity = sign % 2;
                                if (degree < 15.0 && parity == 0) {
                                    sign = 4;
                                }
                                if (degree < 15.0 && parity > 0) {
                                    sign = 5;
                                }
                                if (degree >= 15.0 && parity == 0) {
                                    sign = 5;
                                }
                                if (degree >= 15.0 && parity > 0) {
                                    sign = 4;
                                }
                                break;
                            }
                        case 3:
                            {
                                // The three 10-degree thirds add 1, 5 and 9 to the zero-based
                                // rasi. Example: longitude 47.5 has degree 17.5, so 1 + 5 = 6.
                                int count = rasiNumber - 1;
                                double degree = longitude % 30.0;
                                if (0.0 <= degree && degree < 10.0) {
                                    count++;
                                }
                                if (10.0 <= degree && degree < 20.0) {
                                    count += 5;
                                }
                                if (20.0 <= degree && degree <= 30.0) {
                                    count += 9;
                                }
                                sign = count % 12;
                                break;
                            }
                        case 4:
                            // Example: longitude 47.5 has partSize 7.5 and part 2, so (6 + 1) % 12
                            // + 1 = 8.
                            sign = ((int) part * 3 + (rasiNumber - 1)) % 12 + 1;
                            break;
                        case 5:
                            {
                                // Segment runs from 1 to 5 (6 degrees each), and odd and even
                                // signs use separate tables. Example: longitude 47.5 gives segment
                                // 3 in even rasi 2, so sign 12.
                                int segment = (int) part + 1;
                                if (rasiNumber % 2 != 0) {
                                    switch (segment) {
                                        case 1:
                                            sign = 1;
                                            break;
                                        case 2:
                                            sign = 11;
                                            break;
                                        case 3:
                                            sign = 9;
                                            break;
                                        case 4:
                                            sign = 3;
                                            break;
                                        case 5:
                                            sign = 7;
                                            break;
                                        default:
                                            sign = rasiNumber;
                                            break;
                                    }
                                } else {
                                    switch (segment) {
                                        case 1:
                                            sign = 2;
                                            break;
                                        case 2:
                                            sign = 6;
                                            break;
                                        case 3:
                                            sign = 12;
                                            break;
                                        case 4:
                                            sign = 10;
                                            break;
                                        case 5:
                                            sign = 8;
                                            break;
                                        default:
                                            sign = rasiNumber;
                                            break;
                                    }
                                }
                                break;
                            }
                        case 7:
                        case 10:
                            {
                                int count;
                                if (rasiNumber % 2 == 0) {
                                    // Even signs add 6 in D7 and 8 in D10. Example: D7, longitude
                                    // 47.5 has part 4 (17.5 / 4.2857), so 2 + 4 + 6 = 12, % 12 =
                                    // 0, which later becomes 12.
                                    int offset = divisions == 7 ? 6 : 8;
                                    count = (int) (rasiNumber + part) + offset;
                                } else {
                                    count = (int) (rasiNumber + part);
                                }
                                sign = count % 12;
                                break;
                            }
                        case 11:
                            // part 0 to 10 counts down from 12 to 2. Example: longitude 47.5 has
                            // part 6 (17.5 / 2.727), so sign 6.
                            sign = (int) (12.0 - part);
                            break;
                        default:
                            sign = 0;
                            break;
                    }
                }
                // The modulo formulas give 0 for the twelfth sign, and any unlisted division also
                // ends here as 0, so both are stored as 12.
                if (sign == 0) {
                    sign = 12;
                }
                signs.put(planet, Integer.valueOf(sign));
            }
            signsByVarga.put(varga, signs);
        }
        this.vargaSigns = signsByVarga;
        // New maps replace the varga table's role. All later tables are keyed by Planet.
        this.rasis = new EnumMap<>(Planet.class);
        this.nakshatraPositions = new EnumMap<>(Planet.class);
        this.planetHouses = new EnumMap<>(Planet.class);
        this.houseNumbers = new EnumMap<>(Planet.class);
        this.degreesInSign = new EnumMap<>(Planet.class);
        this.karakas = new EnumMap<>(Planet.class);
        ArrayList<ScoredEntry> entries = new ArrayList<>();
        // The ascendant's own sign from 1 to 12. House counts below are measured from it.
        int ascendantNumber = Rashi.fromLongitude(ascendant).ordinal() + 1;
        for (Planet planet : EnumSet.range(Planet.SUN, Planet.ASCENDANT)) {
            ((EnumMap) this.rasis).put(planet, Rashi.fromIndex(signsByVarga.get(Varga.RASI).get(planet).intValue() - 1));
            double longitude = longitudes.get(planet);
            Position position = new Position();
            // Nakshatras are spans of 13.333 degrees and padas are quarters of 3.333 degrees.
            // Example: longitude 47.5 gives nakshatra index 3, and 14 % 4 + 1 = pada 3.
            position.nakshatra = Nakshatra.values()[(int) (longitude / 13.333333333333334) % Nakshatra.values().length];
            position.pada = (int) (longitude / 3.3333333333333335) % 4 + 1;
            ((EnumMap) this.nakshatraPositions).put(planet, position);
            Circle signCircle = (Circle) this.circle;
            int fromAscendant = signsByVarga.get(Varga.RASI).get(planet).intValue() - ascendantNumber;
            int signCount = signCircle.size;
            // Moves zero or negative distances into the positive range. With size 12, planet sign
            // 2 and ascendant 5 give -3, then 9, then house 10. A planet in the ascendant's sign
            // gives 0, then 12, then house 1.
            if (fromAscendant <= 0) {
                fromAscendant = fromAscendant % signCount + signCount;
            }
            ((EnumMap) this.houseNumbers).put(planet, Integer.valueOf(fromAscendant % signCount + 1));
            Circle bhavaCircle = (Circle) this.circle;
            // The same counting on the BHAVA sign, but it is used as a 0-based index into houses
            // without the +1. So houses needs at least as many entries as the circle's size.
            int bhavaFromAscendant = signsByVarga.get(Varga.BHAVA).get(planet).intValue() - ascendantNumber;
            int bhavaCount = bhavaCircle.size;
            if (bhavaFromAscendant <= 0) {
                bhavaFromAscendant = bhavaFromAscendant % bhavaCount + bhavaCount;
            }
            ((EnumMap) this.planetHouses).put(planet, houses[bhavaFromAscendant % bhavaCount]);
            ((EnumMap) this.degreesInSign).put(planet, Double.valueOf(longitudes.get(planet).doubleValue() % 30.0));
            // The ascendant and planets excluded by PlanetChecks get no karaka. Their degrees are
            // still recorded.
            if (!PlanetChecks.isExcludedFromKarakas(planet) && planet != Planet.ASCENDANT) {
                Double degree = (Double) ((EnumMap) this.degreesInSign).get(planet);
                entries.add(new ScoredEntry(planet, degree));
            }
        }
        // Karakas are handed out from the highest degree in sign downwards
        Collections.sort(entries, Collections.reverseOrder());
        // The index wraps modulo the karaka count, so if there are more entries than karakas, the
        // assignment starts again from the first karaka.
        int index = 0;
        for (ScoredEntry entry : entries) {
            ((EnumMap) this.karakas).put(entry.key, Karaka.values()[index % Karaka.values().length]);
            index++;
        }
        this.benefics = new EnumMap<>(Planet.class);
        EnumMap beneficMap = (EnumMap) this.benefics;
        // Fixed flags. Planets not listed here or in the next loop, such as ASCENDANT, have no
        // entry at all.
        for (Planet planet : EnumSet.of(Planet.JUPITER, Planet.VENUS, Planet.MERCURY)) {
            beneficMap.put(planet, Boolean.TRUE);
        }
        for (Planet planet : EnumSet.of(Planet.SUN, Planet.MARS, Planet.SATURN, Planet.RAHU, Planet.KETU)) {
            beneficMap.put(planet, Boolean.FALSE);
        }
        double sun = (Double) ((EnumMap) this.longitudes).get(Planet.SUN);
        double moon = (Double) ((EnumMap) this.longitudes).get(Planet.MOON);
        Paksha paksha;
        // The Moon's distance ahead of the Sun, with 360 added if the Moon is not ahead. Sun 100
        // and Moon 50 give 310, which is KRISHNA. Sun 100 and Moon 250 give 150, which is SHUKLA.
        // Equal longitudes give 360, which is KRISHNA.
        if ((!(moon > sun) ? moon + 360.0 : moon) - sun > 180.0) {
            paksha = Paksha.KRISHNA;
        } else {
            paksha = Paksha.SHUKLA;
        }
        // The Moon counts as benefic in the Shukla paksha
        beneficMap.put(Planet.MOON, Boolean.valueOf(paksha == Paksha.SHUKLA));
    }

    /**
     * Needs vargaSigns to already hold a HashMap, since null throws IllegalStateException. Putting
     * a repeated key replaces the earlier value.
     */
    public void addMetadata(String key, String value) {
        HashMap metadata = (HashMap) vargaSigns;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    /**
     * Builds a list of the names of null required fields, each with a leading space. With only
     * planetHouses null the message is "Missing required properties: encodedPayload". rasis,
     * houseNumbers, degreesInSign, benefics and circle are not checked and are passed on as they
     * are.
     */
    public TransportEvent build() {
        String missing;
        if ((String) longitudes == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload) planetHouses == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) nakshatraPositions == null) {
            missing = StringConcat.concat(missing, " eventMillis");
        }
        if ((Long) karakas == null) {
            missing = StringConcat.concat(missing, " uptimeMillis");
        }
        if ((HashMap) vargaSigns == null) {
            missing = StringConcat.concat(missing, " autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new TransportEvent((String) longitudes, (Integer) rasis, (EncodedPayload) planetHouses, (Long) nakshatraPositions,
                (Long) karakas, (HashMap) vargaSigns, (Integer) houseNumbers, (String) degreesInSign,
                (byte[]) benefics, (byte[]) circle);
    }

    /**
     * Leaves every field null. Calling build straight away throws, listing all five required
     * names, and calling addMetadata throws IllegalStateException.
     */
    public ChartEventBuilder() {}
}
