package app.mlite;

/** Receives the events posted on the bus it is registered with. */
public interface EventListener {
    void onEvent(Event event);
}
