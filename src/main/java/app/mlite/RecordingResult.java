/*
 * Immutable outcome of stopping a recording: a success flag, the measured duration in milliseconds
 * and the output file path.
 */
package app.mlite;

public final class RecordingResult {
    public final long durationMillis;
    public final String filePath;
    public final boolean success;

    public RecordingResult(boolean z, long j, String str) {
        this.success = z;
        this.durationMillis = j;
        this.filePath = str;
    }
}
