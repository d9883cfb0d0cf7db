package app.mlite;

/**
 * The plugin of mlite.coreui.colorschemecontextwrapper.ColorSchemeContextWrapperInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ColorSchemeContextWrapperPlugin {
    public final String id;

    public ColorSchemeContextWrapperPlugin(String id) {
        this.id = id;
    }
}
