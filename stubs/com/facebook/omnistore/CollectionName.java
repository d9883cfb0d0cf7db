// Stand-in for outside code (the omnistore sync client): a collection's name, its topic and segments
// joined by ":", which also names the collection's queue.
package com.facebook.omnistore;

public final class CollectionName {
    public final String name;

    CollectionName(String name) {
        this.name = name;
    }

    public QueueIdentifier getQueueIdentifier() {
        return new QueueIdentifier(name);
    }

    /** Builds a name from a topic and its segments. */
    public static final class Builder {
        private final StringBuilder name;

        Builder(String topic) {
            name = new StringBuilder(topic);
        }

        public Builder addSegment(String segment) {
            name.append(':').append(segment);
            return this;
        }

        public CollectionName build() {
            return new CollectionName(name.toString());
        }
    }
}
