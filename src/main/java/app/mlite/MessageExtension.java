package app.mlite;

/** A feature that adds views to message contents (null when none is on). */
public interface MessageExtension {
}
