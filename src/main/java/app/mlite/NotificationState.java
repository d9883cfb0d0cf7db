package app.mlite;

/** Whether the system lets this app show notifications now. */
public final class NotificationState {
    private NotificationState() {
    }

    public static boolean isEnabled() {
        return new NotificationSettingsReader(AppContextProvider.get()).isEnabled();
    }
}
