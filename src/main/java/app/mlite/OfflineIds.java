package app.mlite;

/** Offline threading ids: positive numbers (see MessageSender.newOfflineThreadingId). */
public final class OfflineIds {
    private OfflineIds() {
    }

    public static boolean isValid(String offlineId) {
        try {
            return Long.parseLong(offlineId) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
