// Stand-in for profileinstaller's ProfileInstaller.DiagnosticsCallback: b = onResultReceived, d = a diagnostic.
package s1;

import java.io.Serializable;

public interface d_2 {
    void b(int resultCode, Serializable extra);

    void d();
}
