package app.mlite;

/**
 * Request builder of type 15, named "file_attachment_url": asks for the download URL of one file
 * attachment (parameter "fbid").
 */
public final class FileAttachmentUrlRequestBuilder extends ActionRequestBuilder {
    public FileAttachmentUrlRequestBuilder() {
        super(15);
        this.name = "file_attachment_url";
    }
}
