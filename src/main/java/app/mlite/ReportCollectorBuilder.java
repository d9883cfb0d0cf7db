package app.mlite;

/**
 * Sets up one report collector: the factory that makes it, its fallback and priority, and the
 * data sources of each report type.
 */
public final class ReportCollectorBuilder {
    public ComponentFactory factory;
    public ComponentFactory fallbackFactory;
    public Integer priority;
    public boolean enabledByDefault;
    public final ReportTypeRegistry registry = new ReportTypeRegistry();

    /** Adds one data source to reports of the type. */
    public void register(Object source, ReportType type) {
        registry.add(source, type);
    }

    /** Adds a source that supplies several kinds of data to reports of the type. */
    public void registerAll(Object source, ReportType type) {
        registry.add(source, type);
    }

    public CollectorSpec build() {
        return new CollectorSpec(factory, fallbackFactory, priority, enabledByDefault, registry);
    }
}
