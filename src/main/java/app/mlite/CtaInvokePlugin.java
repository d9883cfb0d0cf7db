package app.mlite;

/**
 * The plugin of mlite.cta.ctainvoke.CtaPluginInterfaceSpec as ExperienceRegistry builds it: the
 * implementation id and the arguments that the registry passes.
 */
public final class CtaInvokePlugin {
    public final String id;

    public CtaInvokePlugin(String id) {
        this.id = id;
    }
}
