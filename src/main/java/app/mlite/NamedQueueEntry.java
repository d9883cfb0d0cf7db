/*
 * Queue entry pairing a name with an int value, both fixed at construction.
 */
package app.mlite;

public final class NamedQueueEntry implements QueueEntry {
    public final int value;
    public final String name;

    public NamedQueueEntry(String str, int i) {
        this.name = str;
        this.value = i;
    }
}
