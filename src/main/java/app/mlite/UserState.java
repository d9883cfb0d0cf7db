package app.mlite;

/** The contact whose context menu is open: its key, its name and whether the user follows it. */
public final class UserState {
    public final String userKey;
    public final String name;
    public final boolean following;

    public UserState(String userKey, String name, boolean following) {
        this.userKey = userKey;
        this.name = name;
        this.following = following;
    }
}
