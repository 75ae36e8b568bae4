/*
 * Callback pair that offers an exception or an installation entry to a handler; the boolean
 * reports whether the handler acted on it.
 */
package app.registration;

import app.installation.InstallationEntry;

public interface StatusHandler
{
    boolean handleException(Exception exception);
    boolean handleStatus(InstallationEntry installation);
}
