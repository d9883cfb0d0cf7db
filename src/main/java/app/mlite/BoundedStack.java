package app.mlite;

import java.util.ArrayList;

/**
 * A stack that keeps only its newest entries: pushing past the capacity drops the oldest one.
 * get(size() - 1) is the newest.
 */
public final class BoundedStack extends ArrayList<Object> {
    public final int capacity;

    public BoundedStack(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    public synchronized void push(Object value) {
        if (size() >= capacity) {
            remove(0);
        }
        add(value);
    }
}
