package app.mlite;

/**
 * The plugin of mlite.ccu.contactuploadlistener.ContactUploadListenerInterfaceSpec as
 * ExperienceRegistry builds it: the implementation id and the arguments that the registry passes.
 */
public final class ContactUploadListenerPlugin {
    public final String id;

    public ContactUploadListenerPlugin(String id) {
        this.id = id;
    }
}
