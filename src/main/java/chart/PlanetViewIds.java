/*
 * An immutable group of four view ids that locate one planet's bar views, all fixed at
 * construction.
 */
package chart;

/**
 * The views of one planet's bar: the remainder part, the filled part, its value label and its
 * state icon (0 when there is none).
 */
public final class PlanetViewIds {

    public final int remainderViewId;
    public final int barViewId;
    public final int labelViewId;
    public final int stateImageId;

    public PlanetViewIds(int remainderViewId, int barViewId, int labelViewId, int stateImageId) {
        this.remainderViewId = remainderViewId;
        this.barViewId = barViewId;
        this.labelViewId = labelViewId;
        this.stateImageId = stateImageId;
    }
}
