/*
 * Reads values out of the loaded LabelTable and needs LabelLoader.load to have succeeded first,
 * because an unset table causes a NullPointerException.
 */
package astrology;

import app.astro.Modality;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class LabelLookup {
    /**
     * The mapping is by ordinal and not in name order: 0 gives primary, 1 gives tertiary and 2
     * gives secondary. Any other ordinal throws.
     */
    public static Map tableFor(Modality labelsType) {
        int ordinal = labelsType.ordinal();
        if (ordinal == 0) {
            return LabelLoader.table.getPrimaryTables();
        }
        if (ordinal == 1) {
            return LabelLoader.table.getTertiaryTables();
        }
        if (ordinal == 2) {
            return LabelLoader.table.getSecondaryTables();
        }
        throw new IllegalStateException("ARD_aM aS:" + labelsType);
    }

    /**
     * The row is `point` and the column is the label planet's ordinal, so MARS reads column 2. The
     * cell text is parsed as an int, and text that is not a number throws NumberFormatException.
     */
    public synchronized static int lookupValue(Planet prPlanet, Planet labelPlanet, int point, Modality labelsType) {
        // the ascendant is stored in column 7
        int column = labelPlanet == Planet.ASCENDANT ? 7 : labelPlanet.ordinal();
        String[][] planetHouses = (String[][]) tableFor(labelsType).get(prPlanet.name());
        if (planetHouses == null) {
            // If the requested modality has no table for this planet, the Modality.A table is
            // used; if that also lacks it, requireNonNull throws.
            planetHouses = (String[][]) tableFor(Modality.A).get(prPlanet.name());
        }
        Objects.requireNonNull(planetHouses);
        return Integer.parseInt(planetHouses[point][column]);
    }

    /**
     * The key is the decimal text of index, so 5 looks up "5".
     */
    public static String nameOf(Integer index) {
        return LabelLoader.table.getDashaLabels().get(String.valueOf(index));
    }

    /**
     * The array is copied so that callers cannot change the shared nakshatra names.
     */
    public synchronized static String[] copyNakshatraNames() {
        String[] names = LabelLoader.table.getNakshatraNames();
        return Arrays.copyOf(names, names.length);
    }
}
