package com.google.android.material.textfield;

/**
 * The Prastara (kakshya) transit snapshot of a chart: a the bindus of the transit (0..7), b the
 * bindus gained, c maps each Planet to its app.astro.EventWindow, d holds the snapshot's Date.
 */
public final class p_2 {

    public int a;
    public int b;
    public Object c;
    public Object d;
}
