package app.mlite;

import java.io.IOException;

/** Fetches the current gatekeeper values for this user from the graph server. */
public final class GatekeeperFetch {
    private static final GatekeeperFetch instance = new GatekeeperFetch();

    private GatekeeperFetch() {
    }

    public static GatekeeperFetch getInstance() {
        return instance;
    }

    /** {@code reason} names the caller, for the log. */
    public FetchResult fetch(String reason) throws IOException {
        Logger.log("GatekeeperFetch", reason);
        return FetchResult.fetch("gatekeepers", "me?fields=gatekeepers", "gatekeepers");
    }
}
