/*
 * Fragments implementing this receive the host's link and action dispatcher when they are
 * attached.
 */
package app.mlite;

public interface InstrumentedFragment {
    void setFragmentListener(ActionDispatcher eventDispatcher);

    void setLifecycleListener(InstrumentationLink lifecyclePipeline);
}
