package app.mlite;

import com.facebook.errorreporting.lacrima.common.mappedfile.mlocked.MLockedFile;

/** A session's mapped file, with whether its buffer is to be locked in memory and the lock to do it under. */
public final class LockableSessionFile {
    public final Object lock = new Object();
    public final MLockedFile file;
    public final boolean mlockEnabled;

    public LockableSessionFile(MLockedFile file, boolean mlockEnabled) {
        this.file = file;
        this.mlockEnabled = mlockEnabled;
    }
}
