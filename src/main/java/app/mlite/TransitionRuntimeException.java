package app.mlite;

import android.util.AndroidRuntimeException;

/**
 * Unchecked AndroidRuntimeException that carries only a message string.
 */
public final class TransitionRuntimeException extends AndroidRuntimeException {
    public TransitionRuntimeException(String msg) {
        super(msg);
    }
}
