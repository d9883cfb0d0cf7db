package app.mlite;

/**
 * A contact row: title (the contact's name), type, photo, e-mail and phone, and its flags.
 */
public interface ContactRowView extends RowView {
    String getTitle();

    int getType();

    boolean isFavorite();

    boolean isBlocked();

    String getPhotoUrl();

    String getEmail();

    String getPhone();

    boolean hasEmail();

    boolean hasPhoto();

    /** The contact's name, which is its title. */
    default String getName() {
        return getTitle();
    }
}
