// Stand-in for outside code (analytics structured logger): the generated shape of a structured log event with no typed fields of its own; it fills and logs the event.
package com.facebook.analytics.structuredlogger.base;

import app.mlite.LogEvent;

public class USLEBaseShape0S0000000 extends USLEBaseShape {
    public USLEBaseShape0S0000000(LogEvent event) {
        super(event);
    }
}
