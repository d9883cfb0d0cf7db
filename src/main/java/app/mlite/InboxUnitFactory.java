package app.mlite;

/** Makes the views of the inbox units that the thread list shows. */
public interface InboxUnitFactory {
}
