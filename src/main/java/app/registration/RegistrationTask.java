package app.registration;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.a_2;
import com.google.firebase.installations.local.PersistedInstallation;

import java.io.IOException;

import app.core.AppHandle;
import app.installation.InstallationEntry;
import app.shared.ProcessLock;

/**
 * Runnable whose work depends on kind. Kinds 0 and 1 both call b(). Any other kind reads the
 * stored entry and registers or refreshes it, then reports the outcome.
 */
public final class RegistrationTask implements Runnable
{
    public final int kind;
    public final a_2 installations;

    public RegistrationTask(a_2 installations, int kind)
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
                installations.b();
                break;

            case 1:
                installations.b();
                break;

            default: {
                installations.getClass();

                InstallationEntry entry;
                // The entry is read under both the a_2.m monitor and the process lock. acquire may
                // return null, and then only the monitor guards the read. The lock is released in
                // finally even if readEntry throws.
                synchronized (a_2.m)
                {
                    AppHandle container = installations.a;
                    container.check();
                    ProcessLock lock = ProcessLock.acquire(container.context);
                    try
                    {
                        entry = installations.c.readEntry();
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
                    // Entries in error or unregistered state go through j. Any other entry goes
                    // through c only when its token counts as expired; otherwise the task ends
                    // here.
                    if (!(entryStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) && !(entryStatus == PersistedInstallation.RegistrationStatus.UNREGISTERED))
                    {
                        if (!installations.d.isExpired(entry))
                        {
                            return;
                        }
                        result = installations.c(entry);
                    } else {
                        result = installations.j(entry);
                    }
                }
                catch (FirebaseInstallationsException exception)
                {
                    // A failed register or refresh is passed to k, and nothing is stored or
                    // reported as success.
                    installations.k(exception);
                    return;
                }

                // The new result is handed to g and n, together with the old entry, before any
                // outcome is reported.
                installations.g(result);
                installations.n(entry, result);

                PersistedInstallation.RegistrationStatus registered = PersistedInstallation.RegistrationStatus.REGISTERED;
                if (result.status == registered)
                {
                    installations.m(result.id);
                }

                PersistedInstallation.RegistrationStatus resultStatus = result.status;
                PersistedInstallation.RegistrationStatus registerError = PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
                // A register error, not-generated or migration result is reported to k as a
                // failure. Every other status goes to l.
                if (resultStatus == registerError)
                {
                    installations.k(new FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG));
                }
                else if (resultStatus == PersistedInstallation.RegistrationStatus.NOT_GENERATED || resultStatus == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION)
                {
                    installations.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installations.l(result);
                }
            }
        }
    }
}
