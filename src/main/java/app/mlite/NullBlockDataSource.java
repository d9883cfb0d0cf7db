/*
 * Empty type with no state or behavior, passed to the superclass by DefaultBlockAdapter.
 */
package app.mlite;

public final class NullBlockDataSource {
}
