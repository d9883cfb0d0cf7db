package app.mlite;

/** The shown media item that a media viewer overlay plugin decorates. */
public interface MediaContainer {
}
