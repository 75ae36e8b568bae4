// Stand-in for a firebase-components interface: ComponentFactory (makes a component from its container).
package app.components;

import app.download.ApkResponseCallback;

public interface InstanceFactory {
    Object create(ApkResponseCallback container);
}
