package app.mlite;

/** The primary provider of a CompositeProvider. */
public final class PrimaryProvider {
}
