/*
 * Runnable that holds a settings list captured at construction and, when run, passes that same
 * list to onSettings on the listener's callbacks, on whichever thread executes it.
 */
package com.facebook.videolite.uploader;

import app.mlite.UploadSettingsAsyncListener;

import java.util.List;

public final class UploadSettingsAsyncListener$1 implements Runnable {
    public final UploadSettingsAsyncListener listener;
    public final List settings;

    public UploadSettingsAsyncListener$1(UploadSettingsAsyncListener uploadSettingsAsyncListener, List list) {
        this.listener = uploadSettingsAsyncListener;
        this.settings = list;
    }

    @Override
    public final void run() {
        this.listener.callbacks.onSettings(this.settings);
    }
}
