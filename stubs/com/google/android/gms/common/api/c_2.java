// Stand-in for Play services' Api.Client: k = requiresSignIn, h = getRemoteService(accessor, scopes),
// g = the scopes for the sign-in-less call, j = disconnect(reason).
package com.google.android.gms.common.api;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface c_2 {
    boolean k();

    void h(IAccountAccessor accessor, Set<?> scopes);

    Set<?> g();

    void j(String reason);
}
