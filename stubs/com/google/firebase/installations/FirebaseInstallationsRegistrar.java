// Stand-in for Firebase Installations' FirebaseInstallationsRegistrar (no Firebase AAR in this build): its component factory.
package com.google.firebase.installations;

import com.google.firebase.sessions.g0_2;

public final class FirebaseInstallationsRegistrar {
    public static Object a(g0_2 container) {
        return new a_2();
    }
}
