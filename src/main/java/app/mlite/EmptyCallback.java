/*
 * Adds nothing to ResultCallback, so all its behavior is inherited.
 */
package app.mlite;

public final class EmptyCallback extends ResultCallback {
}
