package app.mlite;

/** Request builder of type 0, the plain action request, named "action". */
public final class DefaultActionRequestBuilder extends ActionRequestBuilder {
    public DefaultActionRequestBuilder() {
        super(0);
        this.name = "action";
    }
}
