package app.mlite;

/** The other kind of session handle, released the same way when its account is left. */
public interface SessionHandleB {
    void release();
}
