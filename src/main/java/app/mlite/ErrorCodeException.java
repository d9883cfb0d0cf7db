/*
 * Exception whose error code is set to 9 for every instance.
 */
package app.mlite;

public final class ErrorCodeException extends Exception {
    public final int errorCode = 9;
}
