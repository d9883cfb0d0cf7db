package app.mlite;

import android.net.Uri;

import java.io.IOException;

/** Checks that the file at a uri may be read for sending, through SafeFileOpener's rules. */
public final class FileSafetyChecker {
    private FileSafetyChecker() {
    }

    public static void check(Uri uri) throws IOException, FileSafetyException {
        SafeFileOpener.open(uri).close();
    }
}
