package app.mlite;

/** The wake-up records (alarms, jobs, pushes that woke the app) of the current battery attribution period. */
public final class WakeState extends AttributionState {
}
