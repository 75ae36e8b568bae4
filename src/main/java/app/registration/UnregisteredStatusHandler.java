/*
 * StatusHandler that completes a TaskCompletionSource with the installation id once an entry is
 * unregistered, registered or in register error. It declines every exception by returning false.
 */
package app.registration;

import com.google.firebase.installations.local.PersistedInstallation;

import app.installation.InstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisteredStatusHandler implements StatusHandler
{
    public final TaskCompletionSource store;

    public UnregisteredStatusHandler(TaskCompletionSource store)
    {
        this.store = store;
    }

    @Override
    public final boolean handleException(Exception exception)
    {
        return false;
    }

    @Override
    public final boolean handleStatus(InstallationEntry installation)
    {
        if (!(installation.status == PersistedInstallation.RegistrationStatus.UNREGISTERED)
                && !(installation.status == PersistedInstallation.RegistrationStatus.REGISTERED)
                && !(installation.status == PersistedInstallation.RegistrationStatus.REGISTER_ERROR))
        {
            return false;
        }

        // trySetResult leaves an already completed task unchanged instead of throwing, and true is
        // still returned in that case.
        store.trySetResult(installation.id);
        return true;
    }
}
