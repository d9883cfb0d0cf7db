package app.mlite;

/** Names of the server queries that the app sends as jobs. */
public final class QueryNames {
    private QueryNames() {
    }

    /** The job name under which the query is sent: its own name. */
    public static String of(String name) {
        return name;
    }
}
