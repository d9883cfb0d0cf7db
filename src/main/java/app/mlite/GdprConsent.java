package app.mlite;

/** The consent flag in the server's CONNACK payload, null when the payload has none. */
public final class GdprConsent {
    public final Boolean consentRequired;

    public GdprConsent(Boolean consentRequired) {
        this.consentRequired = consentRequired;
    }
}
