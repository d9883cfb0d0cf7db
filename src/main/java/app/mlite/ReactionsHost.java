package app.mlite;

/** A reactions sheet: its host hands it the listener of its changes and the permission dispatcher. */
public interface ReactionsHost {
    void setActionListener(ActionListener listener);

    void setActionDispatcher(ActionDispatcher dispatcher);
}
