package app.mlite;

import android.content.Context;

import java.lang.ref.WeakReference;

/** The screen that asked for a file attachment's URL, held weakly until the URL arrives. */
public final class FileAttachmentDownloadState {
    public static WeakReference<Context> contextRef = new WeakReference<>(null);
    public static WeakReference<FragmentHost> hostRef = new WeakReference<>(null);

    private FileAttachmentDownloadState() {
    }
}
