package app.mlite;

/** The secondary provider of a CompositeProvider. */
public final class SecondaryProvider {
}
