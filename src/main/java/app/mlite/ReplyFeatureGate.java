package app.mlite;

/** Whether a thread shows the reply banner: when its row sets either of the banner's flags. */
public final class ReplyFeatureGate {
    private ReplyFeatureGate() {
    }

    public static boolean evaluate(boolean anyFlag, boolean otherFlag) {
        return anyFlag || otherFlag;
    }
}
