/*
 * Adds no code; a concrete subclass inheriting everything from GcmTaskServiceCompat.
 */
package com.ralteria.mlite.jobscheduler;

import com.facebook.common.jobscheduler.compat.GcmTaskServiceCompat;

public class LiteJobSchedulerGcmTaskService extends GcmTaskServiceCompat {
}
