// Stand-in for Play services' GoogleApiManager.zabu: a client's connection to the service broker
// (f = manager, b = key, a = client, c/d = account accessor and scopes, e = connected); a(result) = failed.
package d4;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public abstract class o_2 {
    public ApiManager f;
    public Object b;
    public c_2 a;
    public IAccountAccessor c;
    public Set<?> d;
    public boolean e;

    public abstract void a(ConnectionResult result);
}
