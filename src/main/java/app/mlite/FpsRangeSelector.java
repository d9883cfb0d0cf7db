/*
 * Strategy that returns an int[] range for a requested fps from a raw list.
 */
package app.mlite;

import java.util.List;

public interface FpsRangeSelector {
    int[] selectFpsRange(int requestedFps, List availableRanges);
}
