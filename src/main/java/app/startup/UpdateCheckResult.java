/*
 * Carries either an update-check error or the fetched VersionInfo to UpdateCallback; the error
 * constructor leaves versionInfo null.
 */
package app.startup;

import au.com.evnelia.common.updater.exception.VersionInfoException;
import au.com.evnelia.common.updater.model.VersionInfo;

public final class UpdateCheckResult {

  public VersionInfoException error;
  public VersionInfo versionInfo;

  public UpdateCheckResult(final VersionInfoException error) {
    versionInfo = null;
    this.error = error;
  }

  /**
   * Leaves both fields null; since they are public and mutable, the caller fills them in
   * afterwards.
   */
  public UpdateCheckResult() {}
}
