package app.mlite;

/** Builds a server action request: its numeric type and its name. */
public abstract class ActionRequestBuilder {
    public final int type;
    public String name;

    protected ActionRequestBuilder(int type) {
        this.type = type;
    }
}
