// Stand-in for a Firebase Installations internal: PersistedInstallationEntry.
package app.installation;

import com.google.firebase.installations.local.PersistedInstallation;

public final class InstallationEntry {
    public PersistedInstallation.RegistrationStatus status = PersistedInstallation.RegistrationStatus.NOT_GENERATED;
    public String id;
    public String authToken;
    /** Seconds. */
    public long expiresIn;
    /** Seconds. */
    public long issuedAt;
}
