package app.mlite;

/** The title bar plugin of a thread screen: its trace and its implementation, once made. */
public final class TitleBarComponent {
    public final TraceSection trace = ExperienceTracer.INSTANCE;
    public Object impl;

    public TitleBarComponent(Object impl) {
        this.impl = impl;
    }

    public static boolean isTitleBarEnabled(TitleBarComponent component) {
        return component.impl != null;
    }
}
