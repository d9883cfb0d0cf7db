package app.mlite;

/** What a JobTask listener is handed: an event, or how a job run ended. */
public interface Labeled {
}
