// Stand-in for a measurement internal: a request to the Play install referrer service.
package app.task;

import component.Component;

public final class InstallReferrerRequest {
    public Component referrerClient;
    public String packageName;
}
