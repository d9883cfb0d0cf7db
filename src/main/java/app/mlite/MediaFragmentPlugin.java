package app.mlite;

/**
 * The plugin of mlite.sharedmediaview.view.MediaFragmentInterfaceSpec as ExperienceRegistry builds
 * it: the implementation id and the arguments that the registry passes.
 */
public final class MediaFragmentPlugin {
    public final String id;

    public MediaFragmentPlugin(String id) {
        this.id = id;
    }
}
