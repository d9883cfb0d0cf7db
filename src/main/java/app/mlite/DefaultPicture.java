package app.mlite;

/** What a composite thread or search picture shows in a tile that has no participant picture. */
public enum DefaultPicture {
    DEFAULT,
    SEARCH
}
