/*
 * Dialog click handler that passes the presenter's selected PlanetSet to its ChartResultCallback,
 * but only when that object differs by reference from the presenter's initial value; otherwise the
 * click does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.shared.ChartInput;

import app.callbacks.ChartResultCallback;

import app.astro.PlanetSet;

public final class ConfirmClickListener implements DialogInterface.OnClickListener
{
    public final ChartInput presenter;

    public ConfirmClickListener(ChartInput presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PlanetSet selected = (PlanetSet) presenter.selected;
        if (presenter.initial != selected)
        {
            ((ChartResultCallback) presenter.callback).onResult(selected);
        }
    }
}
