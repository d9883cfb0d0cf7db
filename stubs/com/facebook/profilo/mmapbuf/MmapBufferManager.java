// Stand-in for outside code (Profilo): names the file that backs a trace config's buffer.
package com.facebook.profilo.mmapbuf;

import android.content.Context;

import java.io.File;

public final class MmapBufferManager {
    public final long configId;
    public final File bufferFile;
    public final Context context;

    public MmapBufferManager(long configId, File mmapDir, Context context) {
        this.configId = configId;
        this.bufferFile = new File(mmapDir, "buffer-" + configId);
        this.context = context;
    }
}
