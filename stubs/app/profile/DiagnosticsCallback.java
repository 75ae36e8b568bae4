// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback: onResultReceived, and the one
// diagnostic it reports (the profile is compressed).
package app.profile;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int resultCode, Serializable extra);

    void onProfileIsCompressed();
}
