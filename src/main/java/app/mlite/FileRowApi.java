package app.mlite;

/**
 * A file or media attachment row: its URLs (plain and authenticated), name, type, size, hash and signature.
 */
public interface FileRowApi extends RowView {
    String getBaseUrl();

    String getCaption();

    long getRevision();

    String getHash();

    String getSignature();

    String getSourceUrl();

    int getKind();

    boolean isCompressed();

    boolean isCached();

    long getOffset();

    String getAuthenticatedSourceUrl();

    String getAuthenticatedBaseUrl();

    long getLength();

    String getFileName();

    String getMimeType();

    boolean hasSignature();

    boolean hasSourceUrl();

    boolean hasFileName();

    /** The file's id, as the message list indexes file rows. */
    default String getFileId() {
        return Long.toString(getRowId());
    }
}
