package app.mlite;

/** Binary search over the first entries of a sorted int array. */
public final class IntArraySearch {
    private IntArraySearch() {
    }

    /** The index of value among array[0..size), or the bitwise complement of its insertion point. */
    public static int binarySearch(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
