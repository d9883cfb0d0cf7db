package app.mlite;

/** Why a video failed to play. */
public enum VideoErrorCode {
    UNKNOWN
}
