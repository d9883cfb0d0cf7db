/*
 * A single-method contract for anything whose work can be cancelled.
 */
package app.mlite;

public interface Cancelable {
    void cancel();
}
