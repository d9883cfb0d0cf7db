package app.mlite;

/** What an activity banner shows; the banner template binds it. */
public final class AppConfig {
}
