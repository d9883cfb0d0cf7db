package app.mlite;

/** Told by a media writer about what it wrote. */
public interface WriteListener {
}
