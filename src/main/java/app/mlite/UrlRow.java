package app.mlite;

/** A message row as the message views and the media download read it. */
public interface UrlRow {
}
