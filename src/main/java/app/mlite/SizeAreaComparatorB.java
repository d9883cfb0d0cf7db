/*
 * Orders CameraSize objects by pixel area, smallest first.
 */
package app.mlite;

import java.util.Comparator;

public final class SizeAreaComparatorB implements Comparator {
    public final CameraSizeSelector owner;

    public SizeAreaComparatorB(CameraSizeSelector cameraSizeSelector) {
        this.owner = cameraSizeSelector;
    }

    @Override
    public final int compare(Object first, Object second) {
        CameraSize firstSize = (CameraSize) first;
        CameraSize secondSize = (CameraSize) second;
        // Example: 1280x720 (921600) against 800x600 (480000) gives 441600, so 800x600 sorts
        // first.
        return (firstSize.width * firstSize.height) - (secondSize.width * secondSize.height);
    }
}
