/*
 * Mutable row holder: a subscription and an int state, starting at 0.
 */
package app.mlite;

public final class RowState {
    public RowSubscription subscription;
    public int state = 0;
}
