package app.mlite;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of a video recording as they are gathered while it starts: where it is written, its
 * size, rotation and camera facing, and whatever the recorder adds with put.
 */
public final class RecordingSession2 {
    public final Map<RecordingState, Object> values = new HashMap<>();
    /** The descriptor written to when the recording has no path. */
    public final FileDescriptor fileDescriptor;

    public RecordingSession2(String filePath, FileDescriptor fileDescriptor, int width, int height, int rotation, int facing) {
        this.fileDescriptor = fileDescriptor;
        put(RecordingResult2.FILE_PATH, filePath);
        put(RecordingResult2.WIDTH, width);
        put(RecordingResult2.HEIGHT, height);
        put(RecordingResult2.ROTATION, rotation);
        put(RecordingResult2.FACING, facing);
    }

    public void put(RecordingState key, Object value) {
        this.values.put(key, value);
    }
}
