package app.mlite;

/** One zero-rating URL rewrite: a regular expression and its replacement. */
public final class RewriteRule {
    public final String pattern;
    public final String replacement;

    public RewriteRule(String pattern, String replacement) {
        this.pattern = pattern;
        this.replacement = replacement;
    }
}
