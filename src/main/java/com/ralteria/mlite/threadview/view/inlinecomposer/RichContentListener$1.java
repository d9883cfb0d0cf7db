/*
 * Background job that turns a content URI into a local GIF file and hands it to the composer to
 * send. It opens the URI through SafeFileOpener, copies the bytes into a fresh temp file and wraps
 * that file in MediaFileMetadata. It then posts RichContentListener$2 to HandlerHolder.handler to
 * do the send. On an IOException or FileSafetyException it posts RichContentListener$3 instead.
 * The whole run sits between begin and end calls on the scope's CommitTracker, both using the same
 * tag and id.
 */
package com.ralteria.mlite.threadview.view.inlinecomposer;

import app.mlite.CommitScope;
import app.mlite.CommitTag;
import app.mlite.CommitTracker;
import app.mlite.ContentInsertionListener;
import app.mlite.FileCopier;
import app.mlite.FileDeleter;
import app.mlite.FileSafetyException;
import app.mlite.HandlerHolder;
import app.mlite.Logger;
import app.mlite.ManagedFileDescriptor;
import app.mlite.SafeFileOpener;
import app.mlite.TempFiles;

import android.net.Uri;

import com.ralteria.mlite.util.media.MediaFileMetadata;

import java.io.File;
import java.io.IOException;

public final class RichContentListener$1 implements Runnable {
    public final ContentInsertionListener listener;
    public final CommitScope commitScope;
    public final String mimeType;
    public final Uri uri;

    public RichContentListener$1(ContentInsertionListener contentInsertionListener, CommitScope commitScope, Uri uri, String str) {
        this.listener = contentInsertionListener;
        this.commitScope = commitScope;
        this.uri = uri;
        this.mimeType = str;
    }

    @Override
    public final void run() {
        CommitScope commitScope = this.commitScope;
        CommitTracker commitTracker = commitScope.commitTracker;
        CommitTag commitTag = commitScope.commitTag;
        int i = commitScope.commitId;
        // The finally block below ends this same tag and id on every exit path, including
        // unchecked throwables that escape this method.
        commitTracker.begin(commitTag, i);
        try {
            ManagedFileDescriptor open = SafeFileOpener.open(this.uri);
            try {
                ContentInsertionListener contentInsertionListener = this.listener;
                String str = this.mimeType;
                File create = null;
                MediaFileMetadata mediaFileMetadata;
                try {
                    create = TempFiles.create("gif_", ".gif");
                    FileCopier.copyDescriptorToFile(open, create);
                } catch (IOException e) {
                    if (create != null) {
                        FileDeleter.delete(create);
                    }
                    Logger.e("RichContentListener", e, "Unable to copy from secureFD");
                    throw e;
                }
                // With a known MIME type the metadata is built from path, type and name; with a
                // null type the File-only constructor is used.
                if (str != null) {
                    String absolutePath = create.getPath();
                    String name = create.getName();
                    mediaFileMetadata = new MediaFileMetadata(absolutePath, str, name);
                } else {
                    mediaFileMetadata = new MediaFileMetadata(create);
                }
                HandlerHolder.handler.post(new RichContentListener$2(contentInsertionListener, mediaFileMetadata));
            } catch (Throwable th) {
                try {
                    open.close();
                } catch (Throwable th2) {
                    // a failure while closing must not hide the original error
                }
                throw th;
            }
            open.close();
        } catch (IOException | FileSafetyException e) {
            Logger.w("RichContentListener", e, "Unable to commit content with [%s]", this.uri);
            HandlerHolder.handler.post(new RichContentListener$3(this.listener));
        } finally {
            commitTracker.end(commitTag, i);
        }
    }
}
