/*
 * Holds the cursor and ready flag that both visibility callbacks write and that the controller and
 * row read.
 */
package app.mlite;

public final class VisibilityState{
    public IntRowReader cursor;
    public boolean ready = false;
}
