/*
 * Plain holder with public mutable fields and no logic; windows and date are typed Object, so
 * readers cast them to the types they expect.
 */
package app.astro;

/**
 * The Prastara (kakshya) transit snapshot of a chart: bindus the bindus of the transit (0..7), bindusGained the
 * bindus gained, windows maps each Planet to its app.astro.EventWindow, date holds the snapshot's Date.
 */
public final class KakshyaSnapshot {

    public int bindus;
    public int bindusGained;
    public Object windows;
    public Object date;
}
