// Stand-in for outside code (the omnistore sync client): the name of one server queue.
package com.facebook.omnistore;

public final class QueueIdentifier {
    public final String name;

    public QueueIdentifier(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QueueIdentifier && name.equals(((QueueIdentifier) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
