package app.mlite;

/**
 * A plugin interface object that a holder passes work on to: its implementation is impl.
 */
public class Delegate {
    public final BlockViewRowImpl impl;

    public Delegate(BlockViewRowImpl impl) {
        this.impl = impl;
    }
}
