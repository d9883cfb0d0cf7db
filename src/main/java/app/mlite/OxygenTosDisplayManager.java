package app.mlite;

/** Decides, after a login, whether the terms of service still have to be shown. */
public final class OxygenTosDisplayManager {
    public static final OxygenTosDisplayManager INSTANCE = new OxygenTosDisplayManager(TosManager.instance);

    public final TosManager tosManager;

    private OxygenTosDisplayManager(TosManager tosManager) {
        this.tosManager = tosManager;
    }
}
