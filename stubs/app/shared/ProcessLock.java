// Stand-in for a Firebase Installations internal: CrossProcessLock (a file lock between processes).
package app.shared;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class ProcessLock {
    private final FileChannel channel;
    private final FileLock lock;

    private ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Null when the lock file cannot be locked. */
    public static ProcessLock acquire(Context context) {
        try {
            FileChannel channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new ProcessLock(channel, channel.lock());
        } catch (IOException | Error e) {
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
            // already released with the channel
        }
    }
}
