package app.mlite;

/**
 * Class with no members.
 * Type with no members.
 */
public final class EmptyHolder {
}
