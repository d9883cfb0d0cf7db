package app.mlite;

/**
 * How a launcher starts intents: the rule that resolves them to the app's own activities, the
 * reporter that logs each launch and the policy that drops the ones that can't be started.
 */
public final class LaunchConfig {
    public final ResolverImpl rule;
    public final IntentInterceptor reporter;
    public final IntentInterceptor policy;

    public LaunchConfig(ResolverImpl rule, IntentInterceptor reporter, IntentInterceptor policy) {
        this.rule = rule;
        this.reporter = reporter;
        this.policy = policy;
    }
}
