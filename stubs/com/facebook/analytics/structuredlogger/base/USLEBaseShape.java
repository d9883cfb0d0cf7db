// Stand-in for outside code (analytics structured logger): the typed shape of a structured log event; it fills and logs the event.
package com.facebook.analytics.structuredlogger.base;

import app.mlite.EventBuilder;
import app.mlite.LogEvent;

public class USLEBaseShape extends EventBuilder {
    public USLEBaseShape(LogEvent event) {
        super(event);
    }
}
