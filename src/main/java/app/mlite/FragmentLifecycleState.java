package app.mlite;

/**
 * Lifecycle states that a fragment transaction can cap a fragment at, lowest first.
 */
public enum FragmentLifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
