/*
 * Wraps one ContactSource in a final field set at construction.
 */
package app.mlite;

public final class SourceHolder {

    public final ContactSource source;

    public SourceHolder(ContactSource source) {
        this.source = source;
    }

}
