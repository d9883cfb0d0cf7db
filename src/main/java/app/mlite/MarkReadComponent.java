package app.mlite;

/** The mark-read plugin of a thread screen: its trace and its implementation, once made. */
public final class MarkReadComponent {
    public final TraceSection trace = ExperienceTracer.INSTANCE;
    public Object impl;

    public static boolean isMarkReadEnabled(MarkReadComponent component) {
        return component.impl instanceof MarkReadImplementation;
    }
}
