package app.mlite;

/**
 * The versions of the app-state log file format, oldest first (so compareTo tells whether a file
 * has a field). Each version has its own file extension.
 */
public enum AppStateLogFormat {
    V1_BASE(".asl1"),
    V2_ACTIVITY_STATE_BYTE(".asl2"),
    V3_PENDING_STOP_TRACKING(".asl3"),
    V4_FOREGROUND_ENTITY_BYTE(".asl4"),
    V5_PROCESS_IMPORTANCE_BYTE(".asl5"),
    V6_PROCESS_IMPORTANCE_TIMING(".asl6"),
    V7_WRITING_STATE(".asl7"),
    V8_FOREGROUND_ANR_STATE(".asl8"),
    V9_COLD_START_MODE(".asl9");

    /** The format this build writes. */
    public static final AppStateLogFormat CURRENT_FORMAT = V9_COLD_START_MODE;

    private final String extension;

    AppStateLogFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }

    /** The format of a log file by its name's extension, or null when it is no app-state log. */
    public static AppStateLogFormat identifyFromFilename(String name) {
        for (AppStateLogFormat format : values()) {
            if (name.endsWith(format.extension)) {
                return format;
            }
        }
        return null;
    }
}
