package app.mlite;

/** The process's one sync store client. */
public final class OmnistoreClient {
    private static final OmnistoreQueueHolder INSTANCE = new OmnistoreQueueHolder();

    private OmnistoreClient() {
    }

    public static OmnistoreQueueHolder instance() {
        return INSTANCE;
    }
}
