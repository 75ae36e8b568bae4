// Stand-in for viewpump's ViewPumpLayoutInflater (internal there): e = the framework class prefixes,
// b and a = its superOnCreateView with and without a parent.
package io.github.inflationx.viewpump.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class a_2 extends LayoutInflater {
    public static final Set<String> e = new LinkedHashSet<>(Arrays.asList("android.widget.", "android.webkit."));

    protected a_2(Context context) {
        super(context);
    }

    public static View b(a_2 inflater, String name, AttributeSet attrs) {
        try {
            return inflater.onCreateView(name, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static View a(a_2 inflater, View parent, String name, AttributeSet attrs) {
        try {
            return inflater.onCreateView(parent, name, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
