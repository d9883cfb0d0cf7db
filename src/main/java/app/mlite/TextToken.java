package app.mlite;

/**
 * A piece of text that JSON output writes as is.
 */
public interface TextToken {
    String getValue();
}
