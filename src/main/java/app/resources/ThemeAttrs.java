/*
 * Holds a single array of attribute resource ids. Code that reads the array by index relies on
 * this exact order, so entries must not be reordered.
 */
package app.resources;

public abstract class ThemeAttrs
{
    // Styleable attribute ids
    public static final int[] ATTRS = new int[]
    {
        16843071,
        16843072,
        2130968739,
        2130968740,
        2130968741,
        2130968743,
        2130968744,
        2130968745,
        2130968891,
        2130968892,
        2130968894,
        2130968895,
        2130968897
    };
}
