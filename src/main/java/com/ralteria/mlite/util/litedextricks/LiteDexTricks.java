package com.ralteria.mlite.util.litedextricks;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import java.io.IOException;

/** Low-level file calls of the app. */
public final class LiteDexTricks {
    private LiteDexTricks() {
    }

    /** The status (fstat) of the file that the open file descriptor refers to. */
    public static Stat statOpenFile(int fileDescriptor) throws IOException {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.fromFd(fileDescriptor)) {
            StructStat stat = Os.fstat(descriptor.getFileDescriptor());
            return new Stat(stat.st_dev, stat.st_uid);
        } catch (ErrnoException | RuntimeException e) {
            // RuntimeException: the descriptor could not be duplicated (fromFd) on this runtime.
            throw new IOException("fstat failed for file descriptor " + fileDescriptor, e);
        }
    }
}
