package app.mlite;

/** Base of the lists read from a delta payload. */
public abstract class BaseList {
    public abstract int size();

    public boolean isEmpty() {
        return size() == 0;
    }
}
