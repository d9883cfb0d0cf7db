package app.mlite;

/**
 * One step of paging through the contact list: fetching the next page or storing one that arrived.
 */
public interface ContactPageAction {
    void fetch(ContactPageState state);
}
