package app.mlite;

/**
 * Class with no members.
 */
public class EmptyHolder {
}
