/*
 * A final ListSectionBase subclass with no fields or methods of its own.
 */
package app.mlite;

public final class ListSectionB extends ListSectionBase {
}
