/*
 * Signals an I/O failure that carries an integer status code with its message.
 */
package app.mlite;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int mStatusCode;

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.mStatusCode = statusCode;
    }
}
