package app.mlite;

/**
 * One file part of a multipart graph request: the form field name, the file name sent with it
 * and the file.
 */
public final class MultipartPart {
    public final String name;
    public final String fileName;
    public final FileRequestBody body;

    public MultipartPart(String name, String fileName, FileRequestBody body) {
        this.name = name;
        this.fileName = fileName;
        this.body = body;
    }
}
