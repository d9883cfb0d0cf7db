/*
 * Passes settings on to another listener on an executor of the caller's choosing, so the caller
 * returns right away.
 */
package app.mlite;

import com.facebook.videolite.uploader.UploadSettingsAsyncListener$1;

import java.util.List;
import java.util.concurrent.Executor;

/** Hands the settings to the wrapped listener on the given executor. */
public final class UploadSettingsAsyncListener implements UploadSettingsListener {
    public final UploadSettingsListener callbacks;
    public final Executor executor;

    public UploadSettingsAsyncListener(UploadSettingsListener callbacks, Executor executor) {
        this.callbacks = callbacks;
        this.executor = executor;
    }

    @Override
    public void onSettings(List settings) {
        // The runnable receives this wrapper and the list, and runs on the executor rather than on
        // the caller's thread.
        this.executor.execute(new UploadSettingsAsyncListener$1(this, settings));
    }
}
