/*
 * Immutable record of an id, a key and a time.
 */
package app.mlite;

public final class JobKeyEntry {
    public final long id;
    public final String key;
    public final long time;

    public JobKeyEntry(long j, String str, long j2) {
        this.id = j;
        this.key = str;
        this.time = j2;
    }
}
