package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.catalog.AppEntry;
import app.dispatch.DispatchTask;
import app.ui.AppGuard;
import app.ui.AppTelemetry;
import app.ui2.StoreUtils;

import au.com.evnelia.asta.app.AppsInfoActivity;

import java.util.List;

/**
 * Mode 0 launches an installed app, mode 1 starts an install, and mode 2 starts a resolution
 * intent; payload and holder change type with the constructor used.
 */
public final class AppsClickListener implements View.OnClickListener {

    public final int mode;
    public final Object payload;
    public final Object holder;

    public AppsClickListener(Context context, Intent intent) {
        super();
        mode = 2;
        payload = context;
        holder = intent;
    }

    public AppsClickListener(AppsViewHolder appsViewHolder, AppEntry app, int mode) {
        super();
        this.mode = mode;
        holder = appsViewHolder;
        payload = app;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                AppTelemetry.logEvent("R : " + view.getTag());
                String packge = ((AppEntry) payload).packageName;
                AppsViewHolder vh = (AppsViewHolder) holder;
                Context activity = vh.activity;
                // Case-insensitive compare, so this app never relaunches itself; that click is
                // only logged.
                if (!activity.getPackageName().equalsIgnoreCase(packge)) {
                    try {
                        // Any failure to resolve or start the launch intent is logged, not
                        // rethrown.
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packge);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        AppTelemetry.logEvent("LA p: " + packge + " | c: " + activity.getPackageName());
                    }
                } else {
                    AppTelemetry.logEvent("LA | d: " + activity.getPackageName());
                }
                // The apps screen closes in every case, even when the launch failed or was
                // skipped.
                vh.activity.finish();
                return;
            }
            case 1: {
                AppTelemetry.logEvent("I : " + view.getTag());
                AppsInfoActivity activity = ((AppsViewHolder) holder).activity;
                List amazonPackages = StoreUtils.amazonClassNames;
                AppGuard.execute(new DispatchTask(29, activity, (AppEntry) payload));
                return;
            }
            default: {
                try {
                    ((Context) this.payload).startActivity((Intent) holder);
                    return;
                } catch (ActivityNotFoundException e2) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e2);
                    return;
                }
            }
        }
    }
}
