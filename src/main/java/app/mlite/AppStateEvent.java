package app.mlite;

/** Base of the events that report a step of the app's state (login funnel, start-up). */
public abstract class AppStateEvent {
}
