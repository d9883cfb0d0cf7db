package app.mlite;

/** Lets the activity's composer callbacks reach the activity delegate. */
public final class ComposerDelegateCallback {
    public final ActivityDelegate delegate;

    public ComposerDelegateCallback(ActivityDelegate delegate) {
        this.delegate = delegate;
    }
}
