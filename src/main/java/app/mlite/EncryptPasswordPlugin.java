package app.mlite;

/**
 * The plugin of mlite.sso.passwordencryption.encryption.EncryptPasswordInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class EncryptPasswordPlugin {
    public final String id;

    public EncryptPasswordPlugin(String id) {
        this.id = id;
    }
}
