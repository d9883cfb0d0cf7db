/*
 * A value holder: the constructor stores each argument as given, with no checks, and every field
 * is final, so the plugin's inputs stay fixed once it is built.
 */
package app.mlite;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The plugin of mlite.sharedmediaview.controlsoverlay.MediaControlsOverlayInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MediaControlsOverlayPlugin {
    public final String id;
    public final MediaContainer mediaContainer;
    public final MediaViewHost mediaViewHost;
    /**
     * Boxed, so it may be null; nothing here checks it.
     */
    public final Integer number;
    public final ViewGroup container;
    public final LayoutInflater inflater;
    public final ComposerCallbacks composerCallbacks;

    public MediaControlsOverlayPlugin(String id, MediaContainer mediaContainer, MediaViewHost mediaViewHost, Integer number, ViewGroup container, LayoutInflater inflater, ComposerCallbacks composerCallbacks) {
        this.id = id;
        this.mediaContainer = mediaContainer;
        this.mediaViewHost = mediaViewHost;
        this.number = number;
        this.container = container;
        this.inflater = inflater;
        this.composerCallbacks = composerCallbacks;
    }
}
