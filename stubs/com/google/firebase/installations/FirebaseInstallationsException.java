// Stand-in for Firebase Installations' FirebaseInstallationsException (no Firebase AAR in this build).
package com.google.firebase.installations;

public class FirebaseInstallationsException extends Exception {
    public enum Status {
        BAD_CONFIG,
        UNAVAILABLE
    }

    public FirebaseInstallationsException(Status status) {
        super(status.name());
    }
}
