/*
 * Tracks the batches currently in progress by batch id, and how many of them are counted for each
 * run condition. removeBatch takes a batch out and lowers its run-condition count. Both maps are
 * guarded by this object's monitor, and LiteJobScheduler.insertJob reads the counts under the same
 * lock.
 */
package app.mlite;

import android.util.SparseArray;

public final class JobBatchRegistry {
    public final SparseArray batchesById = new SparseArray();
    public final LongKeyMap runConditionCounts = new LongKeyMap();

    /**
     * Returns the removed batch, or null when no batch has this id; with null the counts are left
     * untouched.
     */
    public final synchronized JobRecord removeBatch(int i) {
        JobRecord jobRecord;
        jobRecord = null;
        int indexOfKey = this.batchesById.indexOfKey(i);
        if (indexOfKey >= 0) {
            JobRecord jobRecord2 = (JobRecord) this.batchesById.valueAt(indexOfKey);
            this.batchesById.removeAt(indexOfKey);
            long j = jobRecord2.runCondition;
            int indexOfKey2 = this.runConditionCounts.indexOfKey(j);
            if (indexOfKey2 >= 0) {
                int intValue = ((Integer) this.runConditionCounts.valueAt(indexOfKey2)).intValue();
                // A count below 1 drops the entry; otherwise it is lowered by one, so 3 becomes 2
                // and 1 becomes 0 while the entry stays.
                if (intValue < 1) {
                    this.runConditionCounts.removeAt(indexOfKey2);
                } else {
                    Integer decremented = Integer.valueOf(intValue - 1);
                    // compact pending removals before writing by index
                    if (this.runConditionCounts.garbage) {
                        LongKeyMap.gc(this.runConditionCounts);
                    }
                    this.runConditionCounts.values[indexOfKey2] = decremented;
                }
            }
            jobRecord = jobRecord2;
        }
        return jobRecord;
    }
}
