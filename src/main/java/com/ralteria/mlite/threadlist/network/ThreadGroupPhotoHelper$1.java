/*
 * Deletes the local file at the path part of a photo URI when run. A null or empty URI is skipped,
 * and so is a path with no existing file.
 */
package com.ralteria.mlite.threadlist.network;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class ThreadGroupPhotoHelper$1 implements Runnable {
    public final String photoUri;

    public ThreadGroupPhotoHelper$1(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public final void run() {
        String photoUri = this.photoUri;
        if (!TextUtils.isEmpty(photoUri)) {
            // Only the URI's path is used and its scheme is dropped, so a file URI becomes a plain
            // filesystem path.
            File file = new File(Uri.parse(photoUri).getPath());
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
