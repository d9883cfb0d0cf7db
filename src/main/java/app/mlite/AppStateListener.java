package app.mlite;

/** Marks an object that the app-state logger keeps as a listener of app-state changes. */
public interface AppStateListener {
}
