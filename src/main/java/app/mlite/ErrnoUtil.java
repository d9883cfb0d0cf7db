package app.mlite;

import android.system.ErrnoException;

/**
 * Reads the errno that a system call failure carries.
 */
public final class ErrnoUtil {
    private ErrnoUtil() {
    }

    /** Returns the errno of an ErrnoException, or 0 for any other throwable. */
    public static int getErrno(Throwable t) {
        return t instanceof ErrnoException ? ((ErrnoException) t).errno : 0;
    }
}
