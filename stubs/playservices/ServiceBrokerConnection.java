// Stand-in for Play services' GoogleApiManager.zabu: a client's connection to the service broker (the manager,
// the key, the client, the account accessor and scopes, whether it is connected); onSignInFailed reports a failure.
package playservices;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public abstract class ServiceBrokerConnection {
    public ApiManager apiManager;
    public Object apiKey;
    public Api.Client client;
    public IAccountAccessor accountAccessor;
    public Set<Scope> scopes;
    public boolean connected;

    public abstract void onSignInFailed(ConnectionResult result);
}
