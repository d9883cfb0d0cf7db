// Stand-in for outside code (the omnistore sync client): the error of a failed queue operation.
package com.facebook.omnistore;

public class OmnistoreIOException extends Exception {
    public OmnistoreIOException(String message) {
        super(message);
    }
}
