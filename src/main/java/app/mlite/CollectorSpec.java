package app.mlite;

/** One report collector of the Lacrima config, as set up by a ReportCollectorBuilder. */
public final class CollectorSpec {
    public final ComponentFactory factory;
    public final ComponentFactory fallbackFactory;
    public final Integer priority;
    public final boolean enabledByDefault;
    public final ReportTypeRegistry registry;

    public CollectorSpec(ComponentFactory factory, ComponentFactory fallbackFactory,
            Integer priority, boolean enabledByDefault, ReportTypeRegistry registry) {
        this.factory = factory;
        this.fallbackFactory = fallbackFactory;
        this.priority = priority;
        this.enabledByDefault = enabledByDefault;
        this.registry = registry;
    }
}
