package app.mlite;

/** The app's one contact upload controller. */
public final class ContactUploadControllerHolder {
    public static final ContactUploadController controller = new ContactUploadController(AppContextProvider.get());

    private ContactUploadControllerHolder() {
    }
}
