package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class StoreUtils {

	public static final List amazonClassNames = Arrays.asList(
		"com.amazon.android.activity.AmazonActivity",
		"com.amazon.android.Kiwi",
		"com.amazon.venezia.service.verify.IApplicationVerificationService"
	);

	public static void openAppStorePage(String packageName, AppCompatActivity activity, int resultCode) {
		try {
			Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android?p=" + packageName));
			// The flags keep the store screen out of history and in its own task; resultCode comes
			// back to the activity's onActivityResult.
			activity.startActivityForResult(store.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK), resultCode);
		} catch (Exception e) {
			// This fallback launch has no catch of its own, so an exception here reaches the
			// caller.
			Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/review/create-review?asin=" + packageName));
			activity.startActivityForResult(store, resultCode);
		}
	}

	public static boolean isAmazonInstall(Context context) {
		boolean amazonClassFound = false;
		// Stops at the first class that loads; classes absent from the runtime throw and are
		// skipped.
		for (Iterator iterator = amazonClassNames.iterator(); iterator.hasNext(); ) {
			String className = (String) iterator.next();
			try {
				Class.forName(className);
				amazonClassFound = true;
				break;
			} catch (Exception ignored) {
				// Ignore, not Amazon installed
			}
		}
		final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		// A null installer name equals nothing here, so in that case only the class probe decides.
		return amazonClassFound || "com.amazon.venezia".equals(installerPackageName);
	}
}
