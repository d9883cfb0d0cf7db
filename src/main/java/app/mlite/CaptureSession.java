package app.mlite;

/** The session that a plugin's work runs in (given to the GDPR consent fetcher plugin). */
public interface CaptureSession {
}
