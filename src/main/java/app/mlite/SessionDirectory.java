package app.mlite;

import java.io.File;

/** The folder of one error reporting session. */
public final class SessionDirectory {
    public final File file;

    public SessionDirectory(File file) {
        this.file = file;
    }
}
