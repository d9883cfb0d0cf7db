package app.mlite;

/**
 * The message decorations of a thread screen: which decoration types (bits) it shows, the trace
 * of their pseudo adapters, what the reaction decorations share, and the enabled types in show
 * order (worked out once by the first item strategy, then shared by all).
 */
public final class DecorationConfig {
    /**
     * The decoration types whose pseudo adapters this screen runs: story reply 1, reaction 2,
     * sender name 4, profile image 8, timestamp 16, status 32, send error 64, seen heads 128, read
     * status 512 and share button 4096.
     */
    public final int enabledTypes = 1 | 2 | 4 | 8 | 16 | 32 | 64 | 128 | 512 | 4096;
    public final TraceSection tracer = new TraceSection();
    public final ReactionBinder reactionBinder;
    /** The enabled types in show order; null until worked out. */
    public int[] decorationTypes;
    /** How many types are enabled; -1 until counted. */
    public int decorationCount = -1;

    public DecorationConfig(ReactionBinder reactionBinder) {
        this.reactionBinder = reactionBinder;
    }

    private static boolean isEnabled(DecorationConfig config, int type) {
        return (config.enabledTypes & type) != 0;
    }

    public static boolean hasStoryReply(DecorationConfig config) {
        return isEnabled(config, 1);
    }

    public static boolean hasReaction(DecorationConfig config) {
        return isEnabled(config, 2);
    }

    public static boolean hasSenderName(DecorationConfig config) {
        return isEnabled(config, 4);
    }

    public static boolean hasProfileImage(DecorationConfig config) {
        return isEnabled(config, 8);
    }

    public static boolean hasTimestamp(DecorationConfig config) {
        return isEnabled(config, 16);
    }

    public static boolean hasStatus(DecorationConfig config) {
        return isEnabled(config, 32);
    }

    public static boolean hasSendError(DecorationConfig config) {
        return isEnabled(config, 64);
    }

    public static boolean hasSeenHeads(DecorationConfig config) {
        return isEnabled(config, 128);
    }

    public static boolean hasReadStatus(DecorationConfig config) {
        return isEnabled(config, 512);
    }

    public static boolean hasShareButton(DecorationConfig config) {
        return isEnabled(config, 4096);
    }
}
