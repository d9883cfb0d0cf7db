package app.mlite;

/** The user context that a thread action runs in (the id of the signed-in user). */
public final class MainTranslatorHolder {
    public final String userId;

    public MainTranslatorHolder(String userId) {
        this.userId = userId;
    }
}
