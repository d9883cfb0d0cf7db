package app.mlite;

/** A request that the server answered with a redirect or an error: its URL and status. */
public final class LabeledIndex {
    public final String url;
    public final int code;

    public LabeledIndex(String url, int code) {
        this.url = url;
        this.code = code;
    }
}
