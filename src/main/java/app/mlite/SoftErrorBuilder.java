package app.mlite;

/** The parts of one soft error, filled in before SoftErrorParams copies them. */
public final class SoftErrorBuilder {
    public String category;
    public String tag;
    public String detail;
    public Throwable throwable;
    public boolean fatal;
}
