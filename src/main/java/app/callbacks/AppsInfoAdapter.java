/*
 * Binds the catalog of apps to a RecyclerView, one card per entry. Each card shows a title, an
 * HTML description and an icon, plus a status control whose colours, text, icon and click action
 * depend on two things: whether the app is installed, and whether it is this app. Views come from
 * AppsViewHolder. Clicks go to AppsClickListener, which reads the holder's activity and the
 * package tag set here.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.AppEntry;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import app.ui.CompoundDrawableScaler;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.AppsInfoActivity;
import au.com.evnelia.asta.app.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class AppsInfoAdapter extends RecyclerView.Adapter {

    public final AppsInfoActivity activity;
    /**
     * Raw list of AppEntry items; each position is cast to AppEntry on bind.
     */
    public final List apps;

    public AppsInfoAdapter(AppsInfoActivity appsInfoActivity, List appsList) {
        super();
        activity = appsInfoActivity;
        apps = appsList;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_apps_info, parent, false);
        // Each holder receives the activity so its click listeners can start or finish it later.
        return new AppsViewHolder(activity, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppsViewHolder vh = (AppsViewHolder) holder;
        AppEntry app = (AppEntry) apps.get(position);

        StringBuilder desc = new StringBuilder();
        desc.append(UiUtils.getFormattedString(app.descriptionRes)).append("\n\n\n");

        // The description is parsed as HTML, so markup inside the string resource is rendered
        // rather than shown as text.
        vh.description.setText(Html.fromHtml(desc.toString()));

        AppsInfoActivity activity = vh.activity;
        Drawable drawable = AppCompatResources.getDrawable(activity, app.iconRes);
        // apps that are not installed get a greyscale icon
        if (!app.installed) {

            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns every pixel into its grey value.
            matrix.setSaturation(0);

            Bitmap decoded = BitmapFactory.decodeResource(activity.getResources(), app.iconRes);
            // A Canvas can only draw into a mutable bitmap, so the decoded resource is copied as
            // mutable ARGB_8888 first.
            Bitmap bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));

            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            // Drawing the bitmap onto itself through the filtered paint replaces its colours with
            // greys in place.
            canvas.drawBitmap(bitmap, 0, 0, paint);
            drawable = new BitmapDrawable(activity.getResources(), bitmap);
        }
        vh.descriptionIcon.setImageDrawable(drawable);

        String packageName = app.packageName;
        View.OnClickListener onClickListener = null;
        int titleTint;
        int statusTint;
        int descriptionTint;
        int statusText;
        int statusIcon;


        if (app.installed) {

            // installed apps get a launch button, unless it is this app
            boolean thisApp = activity.getPackageName().contains(packageName);

            // The check is a substring test of this app's package name, so a package whose name
            // appears inside it is also treated as this app.
            if (!thisApp) {
                onClickListener = new AppsClickListener(vh, app, 0);
                titleTint = R.color.fg_title;
                statusTint = R.color.fg_title;
                descriptionTint = R.color.color_txt_pr;

                statusText = R.string.str_apps_status_launch;
                statusIcon = R.drawable.ic_action_apps_launch;
            }// We're at it
            else {
                // For this app, the status block gets a NavigationClickListener in mode 3 instead
                // of a launch action.
                onClickListener = new NavigationClickListener(vh, 3);
                titleTint = R.color.fg_title;
                statusTint = R.color.fg_title;
                descriptionTint = R.color.color_txt_pr;

                statusText = R.string.str_apps_status_this;
                statusIcon = R.drawable.ic_action_apps_installed;
            }
        }

        // No app found, show install button
        else {
            // Apps that are not installed get mode 1, which dispatches a task for the entry
            // instead of launching it.
            onClickListener = new AppsClickListener(vh, app, 1);
            titleTint = R.color.color_apps_get;
            statusTint = R.color.color_apps_install;
            descriptionTint = R.color.color_apps_get;

            statusText = R.string.str_apps_status_get;
            statusIcon = R.drawable.ic_action_apps_install;
        }

        // One resolved title colour is used for both the title text and the title bar background,
        // so the two always match.
        int titleColor = ContextCompat.getColor(activity, titleTint);
        vh.title.setText(UiUtils.getFormattedString(app.titleRes).toUpperCase(Locale.US));
        vh.title.setTextColor(titleColor);
        vh.description.setTextColor(ContextCompat.getColor(activity, descriptionTint));

        vh.titleBar.setBackgroundColor(titleColor);

        int statusColor = ContextCompat.getColor(activity, statusTint);
        // The package-name tag is read back by AppsClickListener for logging.
        vh.status.setTag(packageName);
        vh.status.setText(Html.fromHtml("<small>" + UiUtils.getFormattedString(statusText) + "</small>"));
        vh.status.setTextColor(statusColor);

        drawable = AppCompatResources.getDrawable(activity, statusIcon);
        // requireNonNull fails fast if the status icon cannot be loaded; mutate gives this wrapper
        // its own state, so the tint does not change other uses of the same drawable.
        Drawable statusDrawable = DrawableCompat.wrap(Objects.requireNonNull(drawable));
        DrawableCompat.setTint(statusDrawable.mutate(), ContextCompat.getColor(activity, statusTint));

        TextView control = vh.statusIcon;
        // The icon is sized by CompoundDrawableScaler on each layout change of the control, not
        // set directly here.
        control.addOnLayoutChangeListener(new CompoundDrawableScaler(control, null, statusDrawable));

        UiUtils.applyDarkRipple(vh.statusBlock, -1);
        vh.statusBlock.setTag(packageName);
        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // entry's action.
        vh.statusBlock.setOnClickListener(onClickListener);
    }
}
