package app.registration;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.local.PersistedInstallation;

import java.io.IOException;

import app.core.AppHandle;
import app.installation.InstallationEntry;
import app.shared.ProcessLock;

/**
 * Runnable whose work depends on kind. Kinds 0 and 1 both call doRegistrationOrRefresh(). Any other kind reads the
 * stored entry and registers or refreshes it, then reports the outcome.
 */
public final class RegistrationTask implements Runnable
{
    public final int kind;
    public final FirebaseInstallations installations;

    public RegistrationTask(FirebaseInstallations installations, int kind)
    {
        this.kind = kind;
        this.installations = installations;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                installations.doRegistrationOrRefresh();
                break;

            case 1:
                installations.doRegistrationOrRefresh();
                break;

            default: {
                installations.getClass();

                InstallationEntry entry;
                // The entry is read under both the FirebaseInstallations.lock monitor and the process lock. acquire may
                // return null, and then only the monitor guards the read. The lock is released in
                // finally even if readEntry throws.
                synchronized (FirebaseInstallations.lock)
                {
                    AppHandle container = installations.firebaseApp;
                    container.check();
                    ProcessLock lock = ProcessLock.acquire(container.context);
                    try
                    {
                        entry = installations.persistedInstallation.readEntry();
                    }
                    finally
                    {
                        if (lock != null)
                        {
                            lock.release();
                        }
                    }
                }

                InstallationEntry result;
                try
                {
                    PersistedInstallation.RegistrationStatus entryStatus = entry.status;
                    // Entries in error or unregistered state go through registerFidWithServer. Any other entry goes
                    // through fetchAuthTokenFromServer only when its token counts as expired; otherwise the task ends
                    // here.
                    if (!(entryStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) && !(entryStatus == PersistedInstallation.RegistrationStatus.UNREGISTERED))
                    {
                        if (!installations.utils.isExpired(entry))
                        {
                            return;
                        }
                        result = installations.fetchAuthTokenFromServer(entry);
                    } else {
                        result = installations.registerFidWithServer(entry);
                    }
                }
                catch (FirebaseInstallationsException exception)
                {
                    // A failed register or refresh is passed to triggerOnException, and nothing is stored or
                    // reported as success.
                    installations.triggerOnException(exception);
                    return;
                }

                // The new result is handed to insertOrUpdatePrefs and clearCachedFidIfChanged, together with the old entry, before any
                // outcome is reported.
                installations.insertOrUpdatePrefs(result);
                installations.clearCachedFidIfChanged(entry, result);

                PersistedInstallation.RegistrationStatus registered = PersistedInstallation.RegistrationStatus.REGISTERED;
                if (result.status == registered)
                {
                    installations.updateCacheFid(result.id);
                }

                PersistedInstallation.RegistrationStatus resultStatus = result.status;
                PersistedInstallation.RegistrationStatus registerError = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                // A register error, not-generated or migration result is reported to triggerOnException as a
                // failure. Every other status goes to triggerOnStateReached.
                if (resultStatus == registerError)
                {
                    installations.triggerOnException(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                }
                else if (resultStatus == PersistedInstallation.RegistrationStatus.NOT_GENERATED || resultStatus == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION)
                {
                    installations.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installations.triggerOnStateReached(result);
                }
            }
        }
    }
}
