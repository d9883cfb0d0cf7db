package app.mlite;

/** Told of the steps of a screen on its way to ready (loads canceled, idle reached...). */
public interface ReadyEventListener {
    void reportEvent(String event);
}
