package app.mlite;

/**
 * Receives a login nonce for the signed-in user, so that a later account switch back to this
 * user needs no password.
 */
public final class NonceCallback2 {
    public static final NonceCallback2 callback = new NonceCallback2();
}
