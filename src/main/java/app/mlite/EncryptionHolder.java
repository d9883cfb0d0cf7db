package app.mlite;

/** Holds the password encryption plugin of the sign-in screen. */
public final class EncryptionHolder {
    public final EncryptPasswordInterface plugin;

    public EncryptionHolder(EncryptPasswordInterface plugin) {
        this.plugin = plugin;
    }
}
