package app.mlite;

/** What an upload job carries: it writes its own values into the job's extras and returns them. */
public interface UploadDataProvider {
    Object writeTo(BundleWriter writer);
}
