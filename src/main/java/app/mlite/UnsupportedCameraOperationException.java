/*
 * Unchecked UnsupportedOperationException subtype that carries only a message.
 */
package app.mlite;

public final class UnsupportedCameraOperationException extends UnsupportedOperationException {
    public UnsupportedCameraOperationException(String str) {
        super(str);
    }
}
