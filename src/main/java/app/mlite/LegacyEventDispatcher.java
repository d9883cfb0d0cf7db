package app.mlite;

/** Call event delivery for platforms before KitKat. */
public final class LegacyEventDispatcher implements CallEventDispatcher {
}
