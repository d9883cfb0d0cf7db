package app.mlite;

/** The wake lock records of the current battery attribution period. */
public final class WakeLockState extends AttributionState {
}
