package app.mlite;

/** Marks the sign-in screen. */
public interface LoginScreen {
}
