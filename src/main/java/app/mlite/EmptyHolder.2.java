package app.mlite;

/**
 * Type with no members.
 */
public final class EmptyHolder {
}
