package app.mlite;

/** An activity that routes permission results to its action dispatcher, which its fragments share. */
public interface ActionDispatcherHost {
    ActionDispatcher getActionDispatcher();
}
