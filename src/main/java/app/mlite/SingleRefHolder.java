/*
 * Wraps one ValueSource in a final field so it can be passed as a single object.
 */
package app.mlite;

public final class SingleRefHolder {

    public final ValueSource value;

    public SingleRefHolder(ValueSource value) {
        this.value = value;
    }
}
