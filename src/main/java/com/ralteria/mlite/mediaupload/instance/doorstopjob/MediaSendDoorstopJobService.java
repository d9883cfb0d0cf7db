package com.ralteria.mlite.mediaupload.instance.doorstopjob;

import com.facebook.common.jobscheduler.compat.JobServiceCompat;

/**
 * No members; all behaviour comes from JobServiceCompat.
 */
public class MediaSendDoorstopJobService extends JobServiceCompat {
}
