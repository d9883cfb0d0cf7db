package app.mlite;

/** The tracer of the thread list's plugins; it also traces the gating checks of their parts. */
public class ExperienceTrace extends TraceSection {
    public void beginGating(String implementation, String spec) {
        begin(implementation, spec);
    }

    public void endGating() {
        end();
    }
}
