/*
 * An empty subclass, so all of its behavior comes from GcmTaskServiceCompat.
 */
package com.ralteria.mlite.mediaupload.instance.doorstopjob;

import com.facebook.common.jobscheduler.compat.GcmTaskServiceCompat;

public class MediaSendDoorstopGcmService extends GcmTaskServiceCompat {
}
