package app.mlite;

/**
 * The main-thread handler that carries the contact paging status: HIGH while more pages remain
 * to be fetched, LOW once the list is complete.
 */
public final class ContactPageQueues {
    public static final int LOW = 0;
    public static final int HIGH = 1;

    public static MainHandler handler;
    /** The last status the handler delivered: whether more contact pages remain. */
    public static volatile boolean morePages = true;

    private ContactPageQueues() {
    }
}
