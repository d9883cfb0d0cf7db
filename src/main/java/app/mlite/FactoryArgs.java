package app.mlite;

/** What a ValueFactory builds its value from. */
public final class FactoryArgs {
}
