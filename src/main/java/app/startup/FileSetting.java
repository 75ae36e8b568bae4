/*
 * Immutable pair of a flag and a file; AppRegistry.NONE is the disabled instance with no file.
 */
package app.startup;

import java.io.File;

public final class FileSetting {
  public final boolean enabled;
  public final File file;

  public FileSetting(boolean enabled, File file) {
    this.enabled = enabled;
    this.file = file;
  }
}
