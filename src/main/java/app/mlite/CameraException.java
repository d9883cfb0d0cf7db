/*
 * Checked exception that carries only a caller-supplied message.
 */
package app.mlite;

public final class CameraException extends Exception {
    public CameraException(String str) {
        super(str);
    }
}
