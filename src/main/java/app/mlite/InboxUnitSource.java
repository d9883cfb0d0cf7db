package app.mlite;

/** Gives the inbox units that the thread list shows above its threads. */
public interface InboxUnitSource {
}
