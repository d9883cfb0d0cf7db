package app.mlite;

/**
 * The plugin of mlite.threadview.messageconnecttop.MessageConnectTopInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class MessageConnectTopPlugin {
    public final String id;
    public final UrlRow urlRow;

    public MessageConnectTopPlugin(String id, UrlRow urlRow) {
        this.id = id;
        this.urlRow = urlRow;
    }
}
