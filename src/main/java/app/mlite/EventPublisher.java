package app.mlite;

/** Posts the thread list's events on the app's event bus, whose listeners run on the main thread. */
public final class EventPublisher {
    public final EventBus eventBus;

    public EventPublisher(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void publish(Event event) {
        EventBus.mainHandler.post(event);
    }
}
