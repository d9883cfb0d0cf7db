package app.mlite;

/** A soft error ready to report: its category, message (the detail), log tag, cause and fatality. */
public final class SoftErrorParams {
    public final String category;
    public final String message;
    public final String tag;
    public final Throwable throwable;
    public final boolean fatal;

    public SoftErrorParams(SoftErrorBuilder builder) {
        this.category = builder.category;
        this.message = builder.detail;
        this.tag = builder.tag;
        this.throwable = builder.throwable;
        this.fatal = builder.fatal;
    }
}
