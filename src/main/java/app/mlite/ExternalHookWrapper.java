package app.mlite;

/** Holds the external intent hook that a deep link is routed through. */
public final class ExternalHookWrapper {
    public final ExternalIntentHook hook;

    public ExternalHookWrapper(ExternalIntentHook hook) {
        this.hook = hook;
    }
}
