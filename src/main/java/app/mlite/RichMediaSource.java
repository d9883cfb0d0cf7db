package app.mlite;

/** How the media of a rich media send was obtained, as it is logged. */
public enum RichMediaSource {
    PICK
}
