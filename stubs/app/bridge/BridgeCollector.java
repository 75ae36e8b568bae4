// Stand-in for a Firebase internal: DefaultUserAgentPublisher (the library versions and the global registrar).
package app.bridge;

import java.util.Set;

public final class BridgeCollector {
    public final Set libraryVersions;
    public final WrappedTarget globalRegistrar;

    public BridgeCollector(Set libraryVersions, WrappedTarget globalRegistrar) {
        this.libraryVersions = libraryVersions;
        this.globalRegistrar = globalRegistrar;
    }
}
