package app.mlite;

/** The error reporting settings shared by the collectors that the Lacrima config builds. */
public final class SharedSettings implements ListenerHost {
}
