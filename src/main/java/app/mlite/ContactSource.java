package app.mlite;

/** A plugin that the registry builds around a link handler state (see SourceHolder). */
public abstract class ContactSource {
    public final LinkHandlerState handler;

    protected ContactSource(LinkHandlerState handler) {
        this.handler = handler;
    }
}
