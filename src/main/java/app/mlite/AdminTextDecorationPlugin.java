package app.mlite;

/**
 * The plugin of mlite.threadview.admintextdecoration.AdminTextDecorationInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class AdminTextDecorationPlugin {
    public final String id;
    public final UrlRow urlRow;

    public AdminTextDecorationPlugin(String id, UrlRow urlRow) {
        this.id = id;
        this.urlRow = urlRow;
    }
}
