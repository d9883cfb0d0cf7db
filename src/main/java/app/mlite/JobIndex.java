/*
 * Indexes job entries by id and by run condition. addJobs merges a batch of entries into the map
 * for one run condition, keyed by each entry's handle id.
 */
package app.mlite;

public final class JobIndex {
    public final LongKeyMap jobsById = new LongKeyMap();
    public final LongKeyMap jobsByRunCondition = new LongKeyMap();

    public final void addJobs(long j, LongKeyMap longKeyMap) {
        // Locks only jobsByRunCondition; the inner map is created sized to the incoming count, and
        // an entry with an id already present replaces the old one.
        synchronized (this.jobsByRunCondition) {
            LongKeyMap longKeyMap2 = (LongKeyMap) this.jobsByRunCondition.get(j, null);
            if (longKeyMap2 == null) {
                longKeyMap2 = new LongKeyMap(longKeyMap.size());
                this.jobsByRunCondition.put(j, longKeyMap2);
            }
            int size = longKeyMap.size();
            for (int i = 0; i < size; i++) {
                JobEntry jobEntry = (JobEntry) longKeyMap.valueAt(i);
                longKeyMap2.put(jobEntry.job.id, jobEntry);
            }
        }
    }
}
