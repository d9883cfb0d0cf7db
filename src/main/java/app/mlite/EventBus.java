package app.mlite;

/** The app-wide event bus whose listeners run on the main thread. */
public final class EventBus {
    public static final MainHandler mainHandler = MainHandlerHolder.mainHandler;
}
