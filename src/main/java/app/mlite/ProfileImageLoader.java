package app.mlite;

/** Loads the picture of a profile image for its ring plugin. */
public interface ProfileImageLoader {
}
