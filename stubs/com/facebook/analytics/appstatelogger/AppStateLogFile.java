// Stand-in for outside code (app-state logger): the memory-mapped app-state log file. Byte 0 holds the status (the current activity state's symbol, or a crash symbol), byte 1 the activity state, byte 2 the foreground entity, byte 3 the pending stop-tracking value and byte 19 the monitor mode.
package com.facebook.analytics.appstatelogger;

import app.mlite.ActivityState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class AppStateLogFile {
    public static final int SIZE = 64;

    public final File file;
    public final boolean mIsEnabled;
    public final MappedByteBuffer mMappedByteBuffer;

    public AppStateLogFile(File file) throws IOException {
        this.file = file;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(SIZE);
            mMappedByteBuffer = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, SIZE);
        }
        mIsEnabled = true;
    }

    public static void assertIsAscii(char c) {
        if (c > 127) {
            throw new IllegalArgumentException("Not an ASCII character: " + c);
        }
    }

    public synchronized void updateForegroundEntityInfo(ActivityState state, char detail) {
        assertIsAscii(detail);
        mMappedByteBuffer.put(0, (byte) state.getLogSymbol());
        mMappedByteBuffer.put(1, (byte) state.getLogSymbol());
        mMappedByteBuffer.put(2, (byte) detail);
    }

    public synchronized void updatePendingStopTracking(char value) {
        assertIsAscii(value);
        mMappedByteBuffer.put(3, (byte) value);
    }

    public synchronized void updateStatus(char status) {
        assertIsAscii(status);
        mMappedByteBuffer.put(0, (byte) status);
    }

    /** Writes the mapped bytes to the storage device. */
    public synchronized void flush() {
        mMappedByteBuffer.force();
    }
}
