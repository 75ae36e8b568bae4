// Stand-in for a renamed firebase-components interface: ComponentFactory (makes a component from its container).
package app.components;

import com.google.firebase.sessions.g0_2;

public interface InstanceFactory {
    Object create(g0_2 container);
}
