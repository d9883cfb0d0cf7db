package app.mlite;

/** Whether the server asks the user for data consent, as it last said so. */
public final class GdprSettings {
    public static final GdprSettings INSTANCE = new GdprSettings();

    public volatile Boolean consentRequired;

    public void setConsentRequired(Boolean consentRequired) {
        this.consentRequired = consentRequired;
    }
}
