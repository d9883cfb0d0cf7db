package app.mlite;

/** The app-state logger's endpoint record, kept with the app's foreground state. */
public final class Endpoint {
}
