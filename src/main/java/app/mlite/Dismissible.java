/*
 * Reports whether the implementer can be dismissed, and dismisses it.
 */
package app.mlite;

public interface Dismissible {
    boolean canDismiss();

    void dismiss();
}
