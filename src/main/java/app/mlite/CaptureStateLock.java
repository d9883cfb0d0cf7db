package app.mlite;

/** Held while a photo is being taken, so that only one capture runs at a time. */
public final class CaptureStateLock {
    private boolean capturing;

    /** Takes the lock for a new capture; false while another capture holds it. */
    public synchronized boolean tryLock() {
        if (this.capturing) {
            return false;
        }
        this.capturing = true;
        return true;
    }

    /** Frees the lock once the capture has ended, in success or error. */
    public synchronized void resetState() {
        this.capturing = false;
    }
}
