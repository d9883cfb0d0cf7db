/*
 * Immutable holder for one label string, set at construction.
 */
package app.mlite;

public final class TaggedString {
    public final String label;

    public TaggedString(String label) {
        this.label = label;
    }
}
