/*
 * Holds a name and a long timestamp, both fixed by the constructor.
 */
package app.mlite;

public final class TimedName extends EventBase {
    public final String name;
    public final long timestamp;

    public TimedName(String str, long j) {
        this.name = str;
        this.timestamp = j;
    }
}
