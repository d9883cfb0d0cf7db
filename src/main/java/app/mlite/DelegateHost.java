package app.mlite;

/** A dialog whose host hands it a listener and the dispatcher that asks for permissions. */
public interface DelegateHost {
    void setHostListener(HostListener hostListener);

    void setActionDispatcher(ActionDispatcher actionDispatcher);
}
