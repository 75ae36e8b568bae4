// Stand-in for a measurement internal: measurement utilities (names, permissions, components).
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ext.SdkExtensions;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;

import component.Component;

public final class MeasurementUtils extends Component {
    public final AtomicLong randomSeed = new AtomicLong();

    public MeasurementUtils(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static boolean isReceiverEnabled(Context context) {
        try {
            return context.getPackageManager().getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        try {
            return context.getPackageManager().getServiceInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"), 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A letter, then up to 39 letters, digits or underscores. */
    public boolean isValidName(String kind, String name) {
        boolean valid = name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}");
        if (!valid) runtime.logger.error.log(kind, "Invalid name. Type, name", name);
        return valid;
    }

    public boolean isDebugApp(String appId, Object debugApp) {
        return appId != null && appId.equals(debugApp);
    }

    /** 1 when the Privacy Sandbox measurement API is there (SDK extension 4 of API 30 or later). */
    public long getMeasurementApiStatus() {
        return Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 4 ? 1L : 0L;
    }

    public boolean hasPermission(String permission) {
        return runtime.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The GMP app id decides when either it or the stored one is set, else the AdMob app id; nothing stored is no change. */
    public boolean isAppIdChanged(String gmpAppId, String storedGmpAppId, String adMobAppId, String storedAdMobAppId) {
        return TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(storedGmpAppId)
                ? !TextUtils.isEmpty(storedAdMobAppId) && !TextUtils.equals(adMobAppId, storedAdMobAppId)
                : !TextUtils.isEmpty(storedGmpAppId) && !TextUtils.equals(gmpAppId, storedGmpAppId);
    }

    public void returnLong(com.google.android.gms.internal.measurement.BundleReceiver receiver, Long value) {
        Bundle bundle = new Bundle();
        bundle.putLong("r", value);
        try {
            receiver.receive(bundle);
        } catch (RemoteException e) {
            runtime.logger.error.log(e, "Error returning long value to wrapper");
        }
    }
}
