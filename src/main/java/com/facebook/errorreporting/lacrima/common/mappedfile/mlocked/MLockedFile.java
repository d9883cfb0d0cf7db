package com.facebook.errorreporting.lacrima.common.mappedfile.mlocked;

import java.nio.MappedByteBuffer;

/** A memory-mapped session file whose pages can be kept resident in memory. */
public final class MLockedFile {
    /** Whether the native library that backs mlocked files has been loaded in this process. */
    public static boolean sLibraryLoaded;

    public final MappedByteBuffer buffer;

    public MLockedFile(MappedByteBuffer buffer) {
        this.buffer = buffer;
    }

    /** Brings every page of the mapped buffer into memory. */
    public void mlockBuffer() {
        buffer.load();
    }
}
