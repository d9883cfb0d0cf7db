/*
 * Among the fps ranges whose maximum reaches the desired rate, picks the one with the lowest
 * minimum; if none reach it, returns the last range in the list.
 */
package app.mlite;

import java.util.List;

public final class ClosestFpsRangeSelector implements FpsRangeSelector {
    @Override
    public final int[] selectFpsRange(int desiredFps, List list) {
        int[] iArr = null;
        int minError = Integer.MAX_VALUE;
        for (int[] ranges : (List<int[]>) list) {
            int min = ranges[0];
            int max = ranges[1];
            // minError holds the minimum of the current pick: with desired 30, the ranges [15,30]
            // and [30,30] give [15,30].
            if (max >= desiredFps && min < minError) {
                iArr = ranges;
                minError = ranges[0];
            }
        }
        if (iArr == null) {
            // An empty list throws IndexOutOfBoundsException here.
            return (int[]) list.get(list.size() - 1);
        }
        return iArr;
    }
}
