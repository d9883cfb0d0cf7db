/*
 * Adds no code; a concrete subclass inheriting everything from JobServiceCompat.
 */
package com.ralteria.mlite.jobscheduler;

import com.facebook.common.jobscheduler.compat.JobServiceCompat;

public class LiteJobSchedulerJobSchedulerService extends JobServiceCompat {
}
