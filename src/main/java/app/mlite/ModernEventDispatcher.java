package app.mlite;

/** Call event delivery for KitKat and later. */
public final class ModernEventDispatcher implements CallEventDispatcher {
}
