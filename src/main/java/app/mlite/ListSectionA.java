/*
 * Declares a concrete, final ListSectionBase type that adds no members of its own.
 */
package app.mlite;

public final class ListSectionA extends ListSectionBase {
}
