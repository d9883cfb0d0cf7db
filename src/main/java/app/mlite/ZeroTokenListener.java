package app.mlite;

/** Told when the zero-rating token has been updated. */
public interface ZeroTokenListener {
    void onTokenUpdated();
}
