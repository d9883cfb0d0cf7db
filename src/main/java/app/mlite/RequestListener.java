package app.mlite;

/**
 * Lifecycle hooks: start, then failure or completion.
 */
public interface RequestListener {
  void onStart2();
  void onFailure(int what, ApiError error);
  void onComplete();
}
