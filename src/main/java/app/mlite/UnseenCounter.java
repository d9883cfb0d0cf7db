package app.mlite;

/** Takes the total of the unseen counts of the saved accounts. */
public interface UnseenCounter {
    void setUnseenCount(int count);
}
