package app.mlite;

/**
 * Base of the wrappers that carry a fragment where a wrapper is expected.
 */
public abstract class FragmentWrapperBase {
}
