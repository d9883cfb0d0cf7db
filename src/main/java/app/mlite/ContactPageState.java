package app.mlite;

/**
 * Where paging through one owner's contact list stands: the server cursor of the next page
 * (null before the first), whether more pages remain, when the last fetch failed (wall time, ms),
 * the sequence number of the last stored contact and the rank given to the stored rows.
 */
public final class ContactPageState {
    public final String ownerId;
    public String cursor;
    public boolean hasMore = true;
    public long lastFailure;
    public int sequence;
    public int rank;

    public ContactPageState(String ownerId) {
        this.ownerId = ownerId;
    }
}
