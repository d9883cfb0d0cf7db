package app.mlite;

/** Shows a short message to the user. */
public final class ToastPresenter {
    public static void show(String message) {
        ToastHelper.show(message);
    }

    public static void show(int messageId) {
        ToastHelper.show(messageId);
    }
}
