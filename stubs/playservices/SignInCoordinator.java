// Stand-in for Play services' SignInCoordinator (zact): the connection, the sign-in client and the requested scopes.
package playservices;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class SignInCoordinator {
    public ServiceBrokerConnection connection;
    public SignInClient signInClient;
    public Set<Scope> scopes;

    /** Stand-in for the sign-in client. */
    public interface SignInClient {
        void disconnect();
    }
}
