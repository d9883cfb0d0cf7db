package app.mlite;

import android.view.ViewGroup;

/**
 * The plugin of mlite.sharedmediaview.mediaoverlay.MediaOverlayInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class MediaOverlayPlugin {
    public final String id;
    public final MediaContainer mediaContainer;
    public final MediaViewHost mediaViewHost;
    public final ViewGroup container;

    public MediaOverlayPlugin(String id, MediaContainer mediaContainer, MediaViewHost mediaViewHost, ViewGroup container) {
        this.id = id;
        this.mediaContainer = mediaContainer;
        this.mediaViewHost = mediaViewHost;
        this.container = container;
    }
}
