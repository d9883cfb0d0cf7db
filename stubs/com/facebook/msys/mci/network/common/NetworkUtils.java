// Stand-in for outside code (msys): hands the outcome of a data task (response, bytes or file, error) back to the engine's callbacks.
package com.facebook.msys.mci.network.common;

import app.mlite.NetworkCallbacks;

import java.io.File;
import java.io.IOException;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static void markDataTaskCompleted(DataTask task, NetworkCallbacks callbacks, UrlResponse response,
            String sessionName, byte[] data, File file, IOException error) {
        callbacks.markDataTaskAsCompletedCallback(task.mTaskIdentifier, sessionName, task.mTaskType, response, data,
                file == null ? null : file.getPath(), error);
    }
}
