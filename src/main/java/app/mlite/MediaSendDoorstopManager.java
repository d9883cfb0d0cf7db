package app.mlite;

/** Keeps the media-send doorstop job alive while media sends are pending. */
public final class MediaSendDoorstopManager {
    private MediaSendDoorstopManager() {
    }

    /**
     * After an update, media sends left pending by the earlier version get the doorstop job
     * again; the job ends by itself when nothing is pending.
     */
    public static void onFirstRun() {
        MediaSendScheduler.scheduleDoorstop();
    }
}
