package app.mlite;

/** The media download that may open the viewer (the last one started); guarded by this class. */
public final class ActiveDownloadHolder {
    public static MediaDownloadJob activeJob;

    private ActiveDownloadHolder() {
    }
}
