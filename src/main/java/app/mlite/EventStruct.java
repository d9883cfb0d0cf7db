package app.mlite;

/** A group of fields nested in a structured log event. */
public final class EventStruct extends AppStateEvent {
}
