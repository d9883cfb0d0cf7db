package app.mlite;

/**
 * The plugin of mlite.coreui.colorschemecontextwrapper.ColorSchemeContextWrapperInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the implementation that wraps contexts.
 */
public final class ColorSchemeContextWrapperInterface {
    public final String id;
    public final ColorSchemeHolder impl = new ColorSchemeHolder();

    public ColorSchemeContextWrapperInterface(String id) {
        this.id = id;
    }
}
