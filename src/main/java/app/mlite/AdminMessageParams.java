package app.mlite;

/** What an admin message (a thread event such as a rename) is: its type and its text. */
public final class AdminMessageParams {
    public final int type;
    public final String text;

    public AdminMessageParams(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
