package app.mlite;

/** What a {@code MigNuxTemplate} shows: the NUX item that it binds. */
public final class BindUtil {
    private final NuxItem data;

    public BindUtil(NuxItem data) {
        this.data = data;
    }

    public NuxItem getData() {
        return data;
    }
}
