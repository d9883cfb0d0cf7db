package app.mlite;

import java.util.List;

/**
 * One report collector of the Lacrima config, as set up by a ReportCollectorBuilder. Early Java
 * init makes the collector (with the fallback factory when the factory fails) and starts it.
 */
public final class CollectorSpec implements LacrimaPlugin {
    public final ComponentFactory factory;
    public final ComponentFactory fallbackFactory;
    public final Integer priority;
    public final boolean enabledByDefault;
    public final ReportTypeRegistry registry;
    /** The collector made in early Java init. */
    public Object component;

    public CollectorSpec(ComponentFactory factory, ComponentFactory fallbackFactory,
            Integer priority, boolean enabledByDefault, ReportTypeRegistry registry) {
        this.factory = factory;
        this.fallbackFactory = fallbackFactory;
        this.priority = priority;
        this.enabledByDefault = enabledByDefault;
        this.registry = registry;
    }

    @Override
    public void onEarlyJavaInit(LacrimaConfig config) {
        try {
            component = factory.create(config);
        } catch (RuntimeException | LinkageError e) {
            if (fallbackFactory == null) {
                throw e;
            }
            AppLog.warn("lacrima", "Collector not made, using its fallback: " + e);
            component = fallbackFactory.create(config);
        }
        // Data sources given as factories are made now, from the same config.
        for (List<Object> sources : registry.sources.values()) {
            for (int i = 0; i < sources.size(); i++) {
                Object source = sources.get(i);
                if (source instanceof ComponentFactory) {
                    sources.set(i, ((ComponentFactory) source).create(config));
                }
            }
        }
        if (component instanceof ReportDetector) {
            ((ReportDetector) component).sources = registry;
        }
        if (component instanceof LacrimaPlugin) {
            ((LacrimaPlugin) component).onEarlyJavaInit(config);
        }
        if (component instanceof Collector) {
            ((Collector) component).start();
        }
    }

    @Override
    public void onEarlyNativeInit(LacrimaConfig config) {
        if (component instanceof LacrimaPlugin) {
            ((LacrimaPlugin) component).onEarlyNativeInit(config);
        }
    }
}
