package calc;

/**
 * The chart engine's own state for a chart; the engine is not rebuilt (see p3_2.p).
 */
public final class PlanetaryPositions {
}
