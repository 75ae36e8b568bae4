// Stand-in for Firebase Installations' PersistedInstallation (no Firebase AAR in this build): the stored entry.
package com.google.firebase.installations.local;

import app.installation.InstallationEntry;

public final class PersistedInstallation {
    public enum RegistrationStatus {
        ATTEMPT_MIGRATION,
        NOT_GENERATED,
        UNREGISTERED,
        REGISTERED,
        REGISTER_ERROR
    }

    /**
     * Kept in memory only, not read from a file.
     */
    public volatile InstallationEntry entry = new InstallationEntry();

    public InstallationEntry readEntry() {
        return entry;
    }
}
