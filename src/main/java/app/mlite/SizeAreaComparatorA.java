/*
 * Orders CameraSize objects by pixel area, smallest first.
 */
package app.mlite;

import java.util.Comparator;

public final class SizeAreaComparatorA implements Comparator {
    public final CameraSizeSelector owner;

    public SizeAreaComparatorA(CameraSizeSelector cameraSizeSelector) {
        this.owner = cameraSizeSelector;
    }

    @Override
    public final int compare(Object first, Object second) {
        CameraSize firstSize = (CameraSize) first;
        CameraSize secondSize = (CameraSize) second;
        // Example: 640x480 (307200) against 1920x1080 (2073600) gives -1766400, so the smaller
        // size sorts first.
        return (firstSize.width * firstSize.height) - (secondSize.width * secondSize.height);
    }
}
