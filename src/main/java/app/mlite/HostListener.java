package app.mlite;

/** Told by a dialog whether it is shown to the user. */
public interface HostListener {
    void onVisibilityChanged(boolean visible);
}
