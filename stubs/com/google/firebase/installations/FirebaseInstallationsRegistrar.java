// Stand-in for Firebase Installations' FirebaseInstallationsRegistrar (no Firebase AAR in this build): its component factory.
package com.google.firebase.installations;

import app.download.ApkResponseCallback;

public final class FirebaseInstallationsRegistrar {
    public static Object create(ApkResponseCallback container) {
        // Ignores the container; no app is wired in.
        return new FirebaseInstallations();
    }
}
