/*
 * An immutable snapshot of download progress: the constructor fixes all three values, so a change
 * in progress needs a new instance.
 */
package startup;

/** Progress of a download: its state (-1 before sizes are known), bytes so far and in all. */
public final class DownloadResult {
    public final int state;
    public final long downloaded;
    public final long total;

    public DownloadResult(int state, long downloaded, long total) {
        this.state = state;
        this.downloaded = downloaded;
        this.total = total;
    }
}
