package app.mlite;

/** Back-off policies of lite jobs. */
public final class JobPolicies {
    /** The scheduler's own back-off (the policy it stores for every job). */
    public static final int DEFAULT = 0;

    private JobPolicies() {
    }
}
