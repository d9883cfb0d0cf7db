package app.mlite;

/** The password encryption plugin. */
public final class EncryptPasswordInterface {
    public final EncryptionState state = new EncryptionState();
}
