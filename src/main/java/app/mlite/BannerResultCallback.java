package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

/** Hands the answer of a banner query to its listener on the registry's (main) thread. */
public final class BannerResultCallback implements MailboxCallback {
    public final BuilderRegistry registry;
    public final BooleanResultListener listener;

    public BannerResultCallback(BuilderRegistry registry, BooleanResultListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void onCompletion(Object result) {
        boolean value = Boolean.TRUE.equals(result);
        registry.execute(() -> listener.onResult(value));
    }
}
