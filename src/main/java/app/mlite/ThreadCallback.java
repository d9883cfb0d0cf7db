package app.mlite;

/** Told about a thread's events (what EventCallback.onEvent hands on). */
public interface ThreadCallback {
}
