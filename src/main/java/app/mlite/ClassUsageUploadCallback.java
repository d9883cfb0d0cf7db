package app.mlite;

import java.io.File;
import java.io.IOException;

/** Answer of the class usage upload: the uploaded file is deleted once the server took it. */
public final class ClassUsageUploadCallback implements HttpCallback {
    public final File file;

    public ClassUsageUploadCallback(File file) {
        this.file = file;
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Logger.warn("ClassUsageInfoUploader", "Class usage upload failed", e);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        if (!file.delete()) {
            Logger.warning("ClassUsageInfoUploader", "Could not delete " + file);
        }
    }
}
