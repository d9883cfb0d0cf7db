package app.mlite;

/**
 * A part of a camera or video screen that follows its host's lifecycle: attached to and detached
 * from the host, paused and resumed with it.
 */
public interface Component {
    void onAttach(ComponentHost host);

    void onDetach(ComponentHost host);

    void onPause(ComponentHost host);

    void onResume(ComponentHost host);
}
