/*
 * StatusHandler that completes a TaskCompletionSource with a TokenResult built from a registered
 * entry whose token TokenValidator does not count as expired, and fails that same task with any
 * exception it is given.
 */
package app.registration;

import com.google.firebase.installations.local.PersistedInstallation;

import app.installation.InstallationEntry;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisteredStatusHandler implements StatusHandler
{
    public final TokenValidator cache;
    public final TaskCompletionSource store;

    public RegisteredStatusHandler(TokenValidator cache, TaskCompletionSource store)
    {
        this.cache = cache;
        this.store = store;
    }

    @Override
    public final boolean handleException(Exception exception)
    {
        // Every exception counts as handled: the task is failed and true is returned.
        store.setException(exception);
        return true;
    }

    @Override
    public final boolean handleStatus(InstallationEntry installation)
    {
        // Entries that are not registered, or whose token is within one hour of expiry, return
        // false and leave store unset.
        if (!(installation.status == PersistedInstallation.RegistrationStatus.REGISTERED) || cache.isExpired(installation))
        {
            return false;
        }

        String token = installation.authToken;
        if (token == null)
        {
            // A registered entry with a null token throws NullPointerException instead of
            // completing the task.
            throw new NullPointerException("Null token");
        }

        TokenResult result = new TokenResult(token, installation.expiresIn, installation.issuedAt);
        store.setResult(result);
        return true;
    }
}
