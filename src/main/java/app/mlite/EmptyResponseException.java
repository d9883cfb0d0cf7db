/*
 * An IOException whose fixed message reports a zero content-length response.
 */
package app.mlite;

import java.io.IOException;

public final class EmptyResponseException extends IOException {
    public EmptyResponseException() {
        super("Received response with 0 content-length header.");
    }
}
