/*
 * Stores each clicked position in the AtomicInteger holder, so the code that built the dialog can
 * read the latest choice later; a holder of another type throws ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Item click of a single-choice dialog list (mode 2): keeps the clicked position in the holder.
 */
public final class ChoicePositionListener implements AdapterView.OnItemClickListener {

    public final Object holder;
    public final int mode;

    public ChoicePositionListener(Object holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((AtomicInteger) holder).set(position);
    }
}
