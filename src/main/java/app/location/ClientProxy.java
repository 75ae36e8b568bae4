/*
 * Proxy for ClientInterface that passes the remote binder, descriptor and package version straight
 * to the base proxy.
 */
package app.location;

import android.os.IBinder;

public final class ClientProxy extends com.google.android.gms.internal.location.BaseProxy implements ClientInterface {

  public ClientProxy(IBinder remote, String interfaceDescriptor, int packageVersion) {
    super(remote, interfaceDescriptor, packageVersion);
  }
}
