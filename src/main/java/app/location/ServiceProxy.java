package app.location;

import android.os.IBinder;

/**
 * Proxy for ServiceInterface that passes the remote binder, interface descriptor and package
 * version straight to the base proxy.
 */
public final class ServiceProxy extends com.google.android.gms.internal.location.BaseProxy implements ServiceInterface {

  public ServiceProxy(IBinder remote, String interfaceDescriptor, int packageVersion) {
    super(remote, interfaceDescriptor, packageVersion);
  }
}
