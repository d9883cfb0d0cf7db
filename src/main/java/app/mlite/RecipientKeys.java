package app.mlite;

/** Keys of the people that rows stand for, as the profile and presence parts know them. */
public final class RecipientKeys {
    private RecipientKeys() {
    }

    /** The key of a person by user id, e.g. "user:42". */
    public static String forUserId(String userId) {
        return "user:" + userId;
    }
}
