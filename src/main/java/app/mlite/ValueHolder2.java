/*
 * Base class that holds one final value, with a shared UNSET sentinel object.
 */
package app.mlite;

public abstract class ValueHolder2 {
    public static final Object UNSET = new Object();
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }
}
