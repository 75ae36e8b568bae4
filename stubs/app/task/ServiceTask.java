// Stand-in for a measurement internal: a request of one kind sent with the current app info.
package app.task;

public final class ServiceTask implements Runnable {
    private final ServiceClient client;
    private final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.call(kind, client.getAppInfo(false));
    }
}
