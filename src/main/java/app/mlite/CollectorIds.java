package app.mlite;

/** Shared id constants that several parts of the app pass around. */
public final class CollectorIds {
    /** Collector id under which media upload results are reported. */
    public static final int uploadCollectorId = 1;

    /** Transition with which the media editor opens. */
    public static final int mediaEditorCollectorId = FragmentTransitions.MODAL;

    /** Error domain of failures that the media player itself reports (PLAYER_ERROR). */
    public static final Integer DEFAULT_ID = 2;

    /** Kind of an installed package: part of the system image (or an update of one), or not. */
    public static final int SYSTEM = 1;
    public static final int USER = 2;

    /** Signature state of an installer app: not checked, or not the expected signature. */
    public static final int UNKNOWN = 0;
    public static final int BAD_SIGNATURE = 1;

    /** The default variant where a state or style is one of several ids. */
    public static final Integer DEFAULT = 0;

    /** State of an AnimationState that is not running. */
    public static final Integer IDLE = 0;

    /**
     * Order in which the error reporting collectors are set up: lifecycle and Java crash
     * collectors first, so that crashes in the later ones are caught.
     */
    public static final Integer lifecyclePriority = 0;
    public static final Integer sessionPriority = 1;
    public static final Integer nativePriority = 2;

    /** Collector id of the story viewer's page views. */
    public static final int defaultId = 0;

    /** Size buckets of profile pictures (ProfileImage.getSizeBucket). */
    public static final Integer BUCKET_SMALL = 0;
    public static final Integer BUCKET_MEDIUM = 1;
    public static final Integer BUCKET_LARGE = 2;

    /** Cache modes of a request: skip the disk cache read or write, or serve from cache only. */
    public static final Integer OFFLINE_ONLY = 0;
    public static final Integer DISK_CACHE_READ = 1;
    public static final Integer DISK_CACHE_WRITE = 2;

    /** State of the camera's StateMachine after a camera error. */
    public static final Integer ERROR = 3;

    /** The camera API used when none is given: Android's Camera2. */
    public static final Integer defaultApi = 2;

    private CollectorIds() {
    }
}
