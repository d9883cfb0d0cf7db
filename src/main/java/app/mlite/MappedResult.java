package app.mlite;

/** What a ResultMapper made of a capture request. */
public final class MappedResult {
}
