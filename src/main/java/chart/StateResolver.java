/*
 * Defines three score states, each with its label, description and icon resources. forScore
 * compares a score with a rounded average, and the two helpers supply that average.
 */
package chart;

import app.astro.PlanetSet;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

/**
 * How good a score is: below the average bindu count bad, at it mixed, above it good. A planet's
 * bindus average 4 of 8; a house's Sarvashtakavarga averages a twelfth of the set's total.
 */
public enum StateResolver {
    BAD(R.string.str_bad, R.string.str_state_bad_desc, R.drawable.ic_state_bad),
    MIXED(R.string.str_mixed, R.string.str_state_mixed_desc, R.drawable.ic_state_mixed),
    GOOD(R.string.str_good, R.string.str_state_good_desc, R.drawable.ic_state_good);

    public final int labelRes;
    public final int descriptionRes;
    public final int iconRes;

    StateResolver(int labelRes, int descriptionRes, int iconRes) {
        this.labelRes = labelRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }

    public static StateResolver forScore(int score, long average) {
        // With an average of 4, a score of 3 is BAD, 4 is MIXED and 5 is GOOD.
        return score < average ? BAD : score == average ? MIXED : GOOD;
    }

    public static StateResolver forPlanetScore(int bindus) {
        return forScore(bindus, 4);
    }

    public static StateResolver forHouseScore(int score, PlanetSet set) {
        // The set's total divided by 12 is rounded to a whole number: a total of 337 gives 28.08,
        // so 28 is MIXED and 29 is GOOD.
        return forScore(score, Math.round(set.getMax() / 12.0));
    }

    public String getLabel() {
        // Needs AstaApplication.instance, which is set in the application's onCreate.
        return AstaApplication.instance.getString(labelRes);
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
