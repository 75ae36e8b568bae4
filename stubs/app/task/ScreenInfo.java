// Stand-in for a measurement internal: the current screen as reported to the service.
package app.task;

public final class ScreenInfo {
    public long screenId;
    public String screenName;
    public String screenClass;
}
