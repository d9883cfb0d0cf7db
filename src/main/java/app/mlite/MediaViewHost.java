package app.mlite;

/** The media viewer screen that hosts a media plugin. */
public interface MediaViewHost {
}
