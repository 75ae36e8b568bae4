// Stand-in for a measurement internal: the proxy to an app's event interceptor.
package intercept;

public final class EventInterceptorProxy {
}
