package app.mlite;

import java.io.IOException;

/** Fetches the current quick experiment values for this user from the graph server. */
public final class QuickExperimentFetch {
    private static final QuickExperimentFetch instance = new QuickExperimentFetch();

    private QuickExperimentFetch() {
    }

    public static QuickExperimentFetch getInstance() {
        return instance;
    }

    public FetchResult fetch() throws IOException {
        return FetchResult.fetch("quick_experiments", "me?fields=quick_experiments", "quick_experiments");
    }
}
