package app.mlite;

import java.util.ArrayList;
import java.util.List;

/** Drops camera sizes that are too large to record or to send. */
public final class SizeFilter {
    /** Videos at most 1920x1080. */
    public static final int VIDEO_FILTER = 1;
    /** Photos at most 4096 pixels on the long side. */
    public static final int PHOTO_FILTER = 2;

    private SizeFilter() {
    }

    /** The sizes that pass the filter, in their order. */
    public static List apply(List sizes, int filter) {
        List<CameraSize> result = new ArrayList<>();
        for (Object item : sizes) {
            CameraSize size = (CameraSize) item;
            int longSide = Math.max(size.width, size.height);
            int shortSide = Math.min(size.width, size.height);
            boolean keep = filter == VIDEO_FILTER ? longSide <= 1920 && shortSide <= 1080 : longSide <= 4096;
            if (keep) {
                result.add(size);
            }
        }
        return result;
    }
}
