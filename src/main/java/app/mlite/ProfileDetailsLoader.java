package app.mlite;

/** Asks the graph server for the signed-in user's own profile (its name and picture). */
public final class ProfileDetailsLoader {
    private ProfileDetailsLoader() {
    }

    public static void fetchProfileDetails() {
        GraphRequestBuilder builder = new GraphRequestBuilder("initial_profile_fetch");
        builder.mPath = "graphql";
        builder.addParameter("query_name", "initial_profile_fetch");
        builder.addParameter("profile_width", ProfileSize.LARGE);
        builder.execute();
    }
}
