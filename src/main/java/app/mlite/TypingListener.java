package app.mlite;

/** Receives typing and other realtime events ({@link TypingStatusEvent}) of the people in the threads. */
public interface TypingListener extends EventListener {
}
