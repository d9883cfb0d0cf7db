package app.mlite;

/**
 * The plugin of mlite.zero.fetch.MLiteZeroTokenFetcherInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class MLiteZeroTokenFetcherPlugin {
    public final String id;

    public MLiteZeroTokenFetcherPlugin(String id) {
        this.id = id;
    }
}
