// Stand-in for a measurement internal: the measurement InitializationParams.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzdh {
    /** The measurement SDK version bundled with the app. */
    public long sdkVersion;
    public String origin;
    public Bundle consentBundle;
}
