// Stand-in for outside code (ACRA): the SIGQUITs this process received, told as a JSON array of uptimes. No signal handler runs here, so only the Java callback's uptime (when given) is listed.
package com.facebook.acra.anr;

import org.json.JSONArray;

public final class SigquitRecord {
    public static String getRecordsJson(Long javaCallbackUptime) {
        JSONArray array = new JSONArray();
        if (javaCallbackUptime != null) {
            array.put(javaCallbackUptime.longValue());
        }
        return array.toString();
    }
}
