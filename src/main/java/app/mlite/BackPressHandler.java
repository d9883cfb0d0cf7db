package app.mlite;

/** A fragment that wants the back press first. */
public interface BackPressHandler {
    /** True when the press was handled and must not go further. */
    boolean onBackPressed();
}
