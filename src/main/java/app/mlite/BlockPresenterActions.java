package app.mlite;

/** What the block screen's rows and title bar ask of the screen that shows them. */
public interface BlockPresenterActions {
    /** Blocks (true) or unblocks the person everywhere in the app. */
    void setBlocked(boolean block);

    /** Blocks (true) or unblocks only the person's messages and calls. */
    void setMessagesBlocked(boolean block);

    /** Blocks the other person of the given conversation. */
    void blockThread(String threadKey);

    void showLearnMore();

    void close();
}
