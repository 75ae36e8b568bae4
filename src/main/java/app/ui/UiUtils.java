/*
 * Collects static helpers used by activities and dialogs: toolbar setup, toasts, picker divider
 * colouring, dialog sizing and padding, ripples, fonts and string formatting. Several helpers read
 * resources through AstaApplication.instance rather than a passed context, so that instance must
 * exist before they run. symbolTypeface is a lazily filled cache shared by every call of
 * withSymbolFont. Reflection and ripple failures are swallowed, leaving the view as it was.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import au.com.evnelia.asta.app.BaseActivity;
import au.com.evnelia.asta.app.ErrorActivity;
import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

import com.balysv.materialripple.MaterialRippleLayout;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.viewpump.ViewPump;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Objects;

public abstract class UiUtils {

	/**
	 * Loaded on first use by withSymbolFont and reused afterwards.
	 */
	public static Typeface symbolTypeface;
	public static Typeface regularTypeface;
	public static EnumMap planetColors;

	public static TextView createDialogTitle(int titleId, int layoutResourceId, Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(layoutResourceId, null);
		// Returns this TextView rather than the inflated root, so callers wanting the whole layout
		// must go through its parent; a layout without id_dialog_title makes setText throw a
		// NullPointerException.
		TextView titleTextView = view.findViewById(R.id.id_dialog_title);
		Resources resources = context.getResources();
		titleTextView.setText(resources.getString(titleId));
		return titleTextView;
	}

	public static void setupActionBar(AppCompatActivity activity, int toolbarId) {
		// Installs the toolbar as the support action bar; if no action bar results, the method
		// stops with no other change.
		activity.setSupportActionBar(activity.findViewById(toolbarId));
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar == null) {
			return;
		}
		// ActionBar elevation is in pixels, so this is 4 px whatever the density.
		actionBar.setElevation(4);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	public static void setupToolbarTitle(AppCompatActivity activity, int toolbarId) {
		activity.setSupportActionBar(activity.findViewById(toolbarId));
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar == null) {
			return;
		}
		CharSequence title = actionBar.getTitle();
		// A missing title throws here instead of producing the text "null".
		Objects.requireNonNull(title);
		// Trims, then prefixes one space: "  Chart " becomes " Chart".
		actionBar.setTitle(" " + title.toString().trim());
	}

	public static void setTextById(AppCompatActivity activity, int viewId, CharSequence text) {
		View view = activity.findViewById(viewId);
		// A missing view, or one that is not a TextView, is left alone without error.
		if (view instanceof TextView) {
			((TextView) view).setText(text);
		}
	}

	public static void startErrorActivity(final BaseActivity activity) {
		Intent errorIntent = new Intent(activity, ErrorActivity.class);
		activity.startActivity(errorIntent);
		// Finishing removes the current activity, so back navigation from the error screen does
		// not return to it.
		activity.finish();
	}

	public static void showToastFromResources(Context context, int titleResId, int messageResId, int duration) {
		showToast(context, context.getString(titleResId), context.getString(messageResId), duration);
	}

	public static void showToast(Context context, String title, String msg, int duration) {
		// Empty toast to get y offset
		Toast toast = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.layout_toast, null);

		TextView textView = layout.findViewById(R.id.toast_text);
		// title and msg go in unescaped, so any markup in them is rendered; the title shows bold
		// on its own line above msg.
		textView.setText(Html.fromHtml("<b>" + title + "</b><br/>" + msg));

		// Built on the application context and placed bottom-centre, using the offset read from
		// the first toast.
		Toast shownToast = new Toast(context.getApplicationContext());
		shownToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
		shownToast.setDuration(duration);
		shownToast.setView(layout);
		shownToast.show();
	}

	public static void hideTimePickerDividers(View timePicker) {
		Resources system = Resources.getSystem();
		// getIdentifier finds the framework ids by name and returns 0 if a name does not exist on
		// this platform version.
		int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
		int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");
		int amPmPickerId = system.getIdentifier("amPm", "id", "android");

		// Each result is passed as a NumberPicker; tintPickerDivider skips a null one.
		tintPickerDivider(timePicker.findViewById(hourNumberPickerId));
		tintPickerDivider(timePicker.findViewById(minuteNumberPickerId));
		tintPickerDivider(timePicker.findViewById(amPmPickerId));
	}

	public static void hideDatePickerDividers(View datePicker) {
		Resources system = Resources.getSystem();
		int dayPickerId = system.getIdentifier("day", "id", "android");
		int monthPickerId = system.getIdentifier("month", "id", "android");
		int yearPickerId = system.getIdentifier("year", "id", "android");

		// Same pattern as the time picker, for the day, month and year spinners.
		tintPickerDivider(datePicker.findViewById(dayPickerId));
		tintPickerDivider(datePicker.findViewById(monthPickerId));
		tintPickerDivider(datePicker.findViewById(yearPickerId));
	}

	/**
	 * Replaces the picker's private selection divider, by reflection, with a solid drawable in
	 * color_pr.
	 */
	public static void tintPickerDivider(NumberPicker picker) {
		if (picker == null) {
			return;
		}
		try {
			// getDeclaredField searches only the runtime class, so on a NumberPicker subclass this
			// throws and the picker is left unchanged.
			Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
			dividerField.setAccessible(true);
			dividerField.set(picker, new ColorDrawable(ContextCompat.getColor(AstaApplication.instance, R.color.color_pr)));
			// Redraws so the new divider shows without waiting for another draw.
			picker.invalidate();
		} catch (Exception ignored) {
			// Ignore for robustness
		}
	}

	public static void padButtonPanel(AlertDialog dialog) {
		Context context = dialog.getContext();
		Resources resources = context.getResources();
		// buttonPanel is the AlertDialog layout's button row; if it is not found, the dialog is
		// left as is.
		View buttonPanel = dialog.findViewById(R.id.buttonPanel);
		if (buttonPanel != null) {
			float density = resources.getDisplayMetrics().density;
			float padding = resources.getDimension(R.dimen.app_diag_padding_horizontal);
			// Divides a pixel dimension by 1.5 times density: a 24 dp dimen at density 2 is 48 px,
			// giving 16 px of side padding.
			int paddingPx = (int) (padding / (1.5 * density));
			// Bottom padding is margin_thin in pixels divided by density, so its dp value is used
			// as pixels.
			buttonPanel.setPadding(paddingPx, 0, paddingPx, (int) (resources.getDimension(R.dimen.margin_thin) / density));
		}
	}

	public static float toBarWeight(int value, int max) {
		// Scales value against max onto 0 to 6: 5 of 10 gives 3.0. Float division makes max 0 give
		// Infinity, or NaN when value is also 0.
		return (6f * value) / max;
	}

	public static void initCalligraphy() {
		ArrayList<CalligraphyInterceptor> interceptors = new ArrayList<>();
		// Sets the default asset font and the attribute that views use to name another font path.
		interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
				.setDefaultFontPath("fonts/appFont.ttf")
				.setFontAttrId(R.attr.fontPath)
				.build()));
		// Only the first interceptor is registered, and ViewPump.init installs it globally for
		// later inflation through ViewPump.
		ViewPump.init(ViewPump.builder().addInterceptor(interceptors.get(0)).build());
	}

	public static void sizeDialog(Context context, AlertDialog dialog, double ratio, boolean limitHeight) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

		// Masks the screen layout size bits; large and xlarge screens both count as tablets.
		final boolean tablet = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		final boolean tabletXL = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		final double sizeReduction = (tabletXL || tablet) ? 0.8 : 1;
		// E.g. a 1920 px tall phone with ratio 0.9 gets 1920 × 0.9 × 0.92 = 1589 px; without
		// limitHeight the window keeps its current height value.
		final int newHeight = limitHeight ? (int) (displayMetrics.heightPixels * ratio * 0.92 * sizeReduction) : layoutParams.height;
		// Width skips the 0.92 factor: 1080 px wide at 0.9 gives 972 px, or 777 px on a tablet
		// after the 0.8 reduction.
		final int newWidth = (int) (displayMetrics.widthPixels * ratio * sizeReduction);
		dialog.getWindow().setLayout(newWidth, newHeight);
	}

	public static SpannableString withSymbolFont(Spanned input) {
		SpannableString output = SpannableString.valueOf(input);
		if (symbolTypeface == null) {
			// Loaded once from assets and kept in the static field for later calls.
			symbolTypeface = Typeface.createFromAsset(AstaApplication.instance.getAssets(), "fonts/appFontSymbol.ttf");
		}
		// Only the first character gets the symbol font; an empty input makes setSpan throw
		// IndexOutOfBoundsException.
		output.setSpan(new CalligraphyTypefaceSpan(symbolTypeface), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return output;
	}

	/**
	 * White and darker-gray framework colours; passing -1 as padding selects the default
	 * margin_thin radius.
	 */
	public static void applyWhiteRipple(View view, int padding) {
		applyRipple(view, android.R.color.white, padding);
	}

	public static void applyDarkRipple(View view, int padding) {
		applyRipple(view, android.R.color.darker_gray, padding);
	}

	public static void applyRipple(View view, int rippleColorResId, int padding) {

		try {
			Resources resources = AstaApplication.instance.getResources();
			float density = resources.getDisplayMetrics().density;
			// padding -1 selects margin_thin; any other value must be a dimension resource id. The
			// pixel size divided by density, e.g. 24 px at density 3 gives 8, becomes the corner
			// radius.
			int pad = padding == -1 ? (int) (resources.getDimension(R.dimen.margin_thin) / density) : (int) (resources.getDimension(padding) / density);

			MaterialRippleLayout.RippleBuilder builder = MaterialRippleLayout.on(view);
			// rippleColorResId is a colour resource id, resolved here to a colour value.
			builder.rippleColor(ContextCompat.getColor(AstaApplication.instance, rippleColorResId));
			builder.rippleOverlay(true);
			// 30% opacity; the builder keeps it on the 0–255 scale, as 76.5.
			builder.rippleAlpha(0.3f);
			builder.rippleRoundedCorners(pad);
			// create builds the ripple wrapper; any failure above is swallowed, leaving the view
			// without a ripple.
			builder.create();
		} catch (Exception ignored) {
			// Ignore for robustness
		}
	}

	public static String getFormattedString(int stringResource, Object... args) {
		// Resolved through application resources, with args filling the string's format
		// placeholders; extra args beyond the placeholders are ignored.
		return AstaApplication.instance.getResources().getString(stringResource, args);
	}
}
