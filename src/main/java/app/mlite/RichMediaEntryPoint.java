package app.mlite;

/** Where in the app a rich media send was started, as it is logged. */
public enum RichMediaEntryPoint {
    COMPOSER_MEDIA_GALLERY
}
