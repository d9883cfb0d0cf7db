package app.mlite;

/** A step of the media send that turns the file of a request into the file to upload. */
public abstract class BaseTransformer {
    /** The largest file, in bytes, that the send takes. */
    public final long fileSizeLimit;

    protected BaseTransformer(long fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public abstract TransformStatus transform(TransformRequest request, TransformResponse response);
}
