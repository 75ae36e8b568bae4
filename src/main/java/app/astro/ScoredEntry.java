/*
 * Immutable pair ordered by ascending score, so sorting puts the lowest score first; a null score
 * throws NullPointerException when compared.
 */
package app.astro;

import astrology.Planet;

/**
 * A planet with a score; entries sort by score.
 */
public final class ScoredEntry implements Comparable<ScoredEntry> {
    public final Planet key;
    public final Double score;

    public ScoredEntry(Planet key, Double score) {
        this.key = key;
        this.score = score;
    }

    @Override
    public int compareTo(ScoredEntry other) {
        return score.compareTo(other.score);
    }
}
