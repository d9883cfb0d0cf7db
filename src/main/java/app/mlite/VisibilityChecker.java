package app.mlite;

/** Tells whether a fragment is on screen. */
public interface VisibilityChecker {
    boolean isFragmentShowing();
}
