package app.mlite;

/** A funnel defined by its name. */
public final class FunnelDefinitionImpl extends FunnelDefinition {
    public FunnelDefinitionImpl(String name) {
        super(name);
    }
}
