package app.mlite;

/** What the app-state logger knows about an ANR in this process. */
public enum AnrStatus {
    NO_ANR_DETECTED,
    ANR_DETECTED,
    ANR_RECOVERED
}
