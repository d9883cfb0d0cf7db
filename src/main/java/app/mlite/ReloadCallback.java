package app.mlite;

/** Told when a list should load its rows again. */
public interface ReloadCallback {
    void onReload(boolean reload);
}
