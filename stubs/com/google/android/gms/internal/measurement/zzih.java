// Stand-in for a measurement internal: client upload eligibility.
package com.google.android.gms.internal.measurement;

public enum zzih {
    CLIENT_UPLOAD_ELIGIBLE,
    MISSING_JOB_SCHEDULER
}
