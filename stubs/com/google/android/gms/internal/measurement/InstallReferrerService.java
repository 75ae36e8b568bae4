// Stand-in for a measurement internal: the Play install referrer service interface.
package com.google.android.gms.internal.measurement;

public interface InstallReferrerService {
}
