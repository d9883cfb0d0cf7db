package app.mlite;

/** What an activity's instrumentation hands its fragments: a way back to it. */
public final class InstrumentationLink {
    public final BaseActivityInstrumentation instrumentation;

    public InstrumentationLink(BaseActivityInstrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }
}
