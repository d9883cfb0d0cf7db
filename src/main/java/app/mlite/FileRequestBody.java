package app.mlite;

import java.io.File;

/**
 * A file sent as the body of a request part, with its content type.
 */
public final class FileRequestBody {
    public final File file;
    public final String contentType;

    public FileRequestBody(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }
}
