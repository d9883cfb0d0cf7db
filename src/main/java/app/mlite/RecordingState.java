package app.mlite;

/** Key of one value that a video recording reports (see RecordingResult2 for the keys). */
public final class RecordingState {
    public final String name;

    public RecordingState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
