package app.mlite;

import com.facebook.msys.mci.CQLResultSet;

/**
 * Computes a read/unread percentage for a thread row.
 */
public final class ReadPercentCalculator {
    public final ThreadRowReader cursor;
    /**
     * -1 adds nothing to the total; 0 adds one to both the read count and the total; other values
     * add one to the total only.
     */
    public int sourceType = -1;

    public ReadPercentCalculator(ThreadRowReader cursor) {
        this.cursor = cursor;
    }

    /**
     * @param invert Whether to invert the result (i.e. return unread percentage).
     * @return The read percentage, or its inverse.
     */
    public final int percentOf(int invert) {
        // prepare() runs before each column read, and the row position is read again each time.
        cursor.prepare();
        CQLResultSet rs = cursor.resultSet;
        int left = rs.getInteger(cursor.getPosition(), 4) + (sourceType == 0 ? 1 : 0);
        cursor.prepare();
        int mid = rs.getInteger(cursor.getPosition(), 4);
        cursor.prepare();
        int right = rs.getInteger(cursor.getPosition(), 6);
        // Example: left 3, mid 3, right 5, sourceType 0 gives 4 * 100 / 9 = 44.
        int total = mid + right + (sourceType == -1 ? 0 : 1);

        // An empty total returns 0 whatever invert is, which also avoids dividing by zero.
        if (total == 0) {
            return 0;
        }
        // Integer division rounds down, so the inverted value can be one above the exact
        // complement.
        int result = (left * 100) / total;
        return invert != 0 ? 100 - result : result;
    }
}
