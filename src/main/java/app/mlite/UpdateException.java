/*
 * An OmnistoreProcessingException subtype that carries only a message.
 */
package app.mlite;

public final class UpdateException extends OmnistoreProcessingException {
    public UpdateException(String str) {
        super(str);
    }
}
