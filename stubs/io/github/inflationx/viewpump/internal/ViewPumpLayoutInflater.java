// Stand-in for viewpump's ViewPumpLayoutInflater (internal there): CLASS_PREFIX_LIST = the framework class prefixes,
// superOnCreateView = the inflater's own onCreateView, without and with a parent.
package io.github.inflationx.viewpump.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ViewPumpLayoutInflater extends LayoutInflater {
    public static final Set<String> CLASS_PREFIX_LIST = new LinkedHashSet<>(Arrays.asList("android.widget.", "android.webkit."));

    protected ViewPumpLayoutInflater(Context context) {
        super(context);
    }

    public static View superOnCreateView(ViewPumpLayoutInflater inflater, String name, AttributeSet attrs) {
        try {
            return inflater.onCreateView(name, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static View superOnCreateView(ViewPumpLayoutInflater inflater, View parent, String name, AttributeSet attrs) {
        try {
            return inflater.onCreateView(parent, name, attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
