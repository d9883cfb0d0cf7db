package app.mlite;

/** The password encryption plugin. */
public final class EncryptPasswordInterface {
    public final EncryptionState state = new EncryptionState();

    public EncryptPasswordInterface() {
    }

    /** As ExperienceRegistry builds it under its implementation id. */
    public EncryptPasswordInterface(String id) {
    }
}
