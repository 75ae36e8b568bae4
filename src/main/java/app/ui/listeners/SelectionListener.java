/*
 * Turns a clicked row position into an enum constant and stores it on the target. The list's row
 * order must therefore match the declaration order of values().
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.shared.TimedTask;
import app.shared.ChartInput;

import app.astro.Modality;
import app.astro.PlanetSet;

/**
 * Kind 0 stores a Modality into a TimedTask. Any other kind stores a PlanetSet into a
 * ChartInput.
 */
public final class SelectionListener implements AdapterView.OnItemClickListener
{
    public final int kind;
    public final Object target;

    public SelectionListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (kind)
        {
            case 0:
                TimedTask holder = (TimedTask) target;
                // getClass acts as a null check: a null target throws NullPointerException before
                // anything is assigned.
                holder.getClass();
                // The position indexes values() directly, so position 2 picks the third constant,
                // and a position past the last constant throws ArrayIndexOutOfBoundsException.
                holder.selected = Modality.values()[position];
                break;

            default:
                ChartInput presenter = (ChartInput) target;
                presenter.getClass();
                presenter.selected = PlanetSet.values()[position];
        }
    }
}
