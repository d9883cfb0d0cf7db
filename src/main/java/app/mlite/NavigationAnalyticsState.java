package app.mlite;

/**
 * Per-plugin state of the navigation dispatch: each slot holds PluginInterfaceFactory.lock once
 * its plugin is on, secondaryLock once it is off, and null until resolved.
 */
public final class NavigationAnalyticsState {
    public final ExperienceTracer tracer = ExperienceTracer.INSTANCE;
    public Object analytics;
    public Object crash;
    public Object battery;
    public Object memory;
}
