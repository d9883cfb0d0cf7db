package app.mlite;

/** Whether a thread's picture is shown round. */
public final class RoundPictureHelper {
    private RoundPictureHelper() {
    }

    public static boolean shouldRound(TimedRow row) {
        return row.isRoundPicture();
    }
}
