// Stand-in for a measurement internal: the service connection callbacks of a ServiceClient.
package app.task;

public final class ServiceConnectionHandler {
    public ServiceClient client;
}
