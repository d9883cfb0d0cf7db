package app.mlite;

/**
 * The plugin of mlite.rtc.contactinfoquery.ContactInfoQueryInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ContactInfoQueryPlugin {
    public final String id;

    public ContactInfoQueryPlugin(String id) {
        this.id = id;
    }
}
