package app.mlite;

/** Asks the graph server for the signed-in user's own profile (its name and picture). */
public final class ProfileDetailsLoader {
    private ProfileDetailsLoader() {
    }

    public static void fetchProfileDetails() {
        ActionRequestBuilder builder = new DefaultActionRequestBuilder();
        builder.putLong("profile_width", ProfileSize.LARGE);
        builder.tag = "initial_profile_fetch";
        builder.build().execute();
    }
}
