package app.mlite;

/** A screen that hosts fragments. */
public interface FragmentHostProvider {
    FragmentHost getFragmentHost();
}
