package app.mlite;

/**
 * Outcome of a login request: an existing session, a failure with its code, or a completed login.
 */
public interface RequestListener {
  void onLoggedIn();
  void onFailure(int what, ApiError error);
  void onComplete();
}
