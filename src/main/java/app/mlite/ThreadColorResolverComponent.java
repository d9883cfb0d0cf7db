package app.mlite;

/** The thread colour plugin: its trace; the solid colour resolver is its only implementation. */
public final class ThreadColorResolverComponent {
    public final ThreadThemeColorResolver resolver;
    public final TraceSection trace = ExperienceTracer.INSTANCE;

    public ThreadColorResolverComponent(ThreadThemeColorResolver resolver) {
        this.resolver = resolver;
    }

    public static boolean isSolidColorEnabled(ThreadColorResolverComponent component) {
        return true;
    }
}
