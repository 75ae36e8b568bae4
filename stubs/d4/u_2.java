// Stand-in for Play services' SignInCoordinator (zact): t = the connection, s = the sign-in client,
// q = the requested scopes.
package d4;

import java.util.Set;

public abstract class u_2 {
    public o_2 t;
    public SignInClient s;
    public Set<?> q;

    /** Stand-in for the sign-in client: i = disconnect. */
    public interface SignInClient {
        void i();
    }
}
