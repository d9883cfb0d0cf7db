package app.mlite;

/** A session handle that is released when its account is left. */
public interface SessionHandleA {
    void release();
}
