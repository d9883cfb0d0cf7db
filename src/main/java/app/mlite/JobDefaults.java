/*
 * Builds one job policy from the app context when the class first loads.
 */
package app.mlite;

public final class JobDefaults {
    public static final JobPolicy sharedCache;

    static {
        JobPolicyBuilder builder = new JobPolicyBuilder(AppContextProvider.getContext());
        sharedCache = builder.build();
    }
}
