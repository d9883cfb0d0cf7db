package app.mlite;

/**
 * The plugin of mlite.visualmessaging.imagebinding.ImageBindingInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ImageBindingPlugin {
    public final String id;

    public ImageBindingPlugin(String id) {
        this.id = id;
    }
}
