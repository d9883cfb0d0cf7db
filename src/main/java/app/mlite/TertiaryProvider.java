package app.mlite;

/** The tertiary provider of a CompositeProvider. */
public final class TertiaryProvider {
}
