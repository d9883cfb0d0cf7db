package app.mlite;

/** Told by the block dialog when the user blocked a person. */
public interface FragmentListener {
    void onUserBlocked(String userId);
}
