package app.mlite;

/** Where a profile image plugin reads the picture that it shows. */
public interface ProfileImageSource {
}
