/*
 * Sorts CompositeConfig entries so that locked ones come first, then by a fixed rank of their
 * code.
 */
package app.mlite;

import java.util.Comparator;

public final class InstallerComparator implements Comparator<CompositeConfig> {
    /**
     * Codes 1, 2, 4, 3 get ranks 0 to 3 in that order, and any other code sorts last. The code
     * must be non-null.
     */
    public static int toRank(Integer code) {
        switch (code.intValue()) {
            case 1: return 0;
            case 4: return 2;
            case 3: return 3;
            case 2: return 1;
            default: return Integer.MAX_VALUE;
        }
    }

    @Override
    public final int compare(CompositeConfig first, CompositeConfig second) {
        if (first.locked != second.locked) {
            if (first.locked) {
                return -1;
            }
            if (second.locked) {
                return 1;
            }
        }

        // Example: two unlocked entries with codes 4 and 3 get ranks 2 and 3, so the code-4 entry
        // sorts first.
        return Integer.compare(toRank(first.code), toRank(second.code));
    }
}
