/*
 * Dialog button handler whose kind picks the action. Kind 0 opens AboutActivity from the owning
 * AstaActivity, kind 1 applies the TimedTask's selected Modality to its ChartInput listener, and
 * any other kind applies the initial Modality again, so the earlier choice is restored.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import au.com.evnelia.asta.app.AboutActivity;
import au.com.evnelia.asta.app.AstaActivity;

import app.shared.TimedTask;
import app.shared.ChartInput;

import app.astro.Modality;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final TimedTask settingsHolder;

    public DialogClickListener(TimedTask settingsHolder, int kind)
    {
        this.kind = kind;
        this.settingsHolder = settingsHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (kind)
        {
            case 0:
                // settingsHolder.owner must be an AstaActivity, otherwise this cast throws
                // ClassCastException.
                AstaActivity activity = (AstaActivity) settingsHolder.owner;
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;

            case 1:
                ((ChartInput) settingsHolder.listener).applyModality((Modality) settingsHolder.selected);
                break;

            default:
                ((ChartInput) settingsHolder.listener).applyModality((Modality) settingsHolder.initial);
        }
    }
}
