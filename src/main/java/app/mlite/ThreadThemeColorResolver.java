package app.mlite;

/**
 * The plugin of mlite.threadview.threadcolors.ThreadThemeColorResolverInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ThreadThemeColorResolver {
    public final String id;

    public ThreadThemeColorResolver(String id) {
        this.id = id;
    }
}
