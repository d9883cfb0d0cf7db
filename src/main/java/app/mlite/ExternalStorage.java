package app.mlite;

import android.os.Environment;

import java.io.File;

/** Where images that the user saves from the app go: a folder of the shared pictures directory. */
public final class ExternalStorage {
    public static final File saveDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mlite");

    private ExternalStorage() {
    }
}
