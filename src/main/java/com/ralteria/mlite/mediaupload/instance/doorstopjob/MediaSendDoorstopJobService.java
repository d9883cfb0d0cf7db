package com.ralteria.mlite.mediaupload.instance.doorstopjob;

import com.facebook.common.jobscheduler.compat.JobServiceCompat;
import com.ralteria.mlite.R;

/**
 * Runs the media-send doorstop job through MediaSendDoorstopRunJobLogic; the rest comes from
 * JobServiceCompat.
 */
public class MediaSendDoorstopJobService extends JobServiceCompat {
    static {
        registerRunJobLogic(R.id.media_send_doorstop_job, new MediaSendDoorstopRunJobLogic());
    }
}
