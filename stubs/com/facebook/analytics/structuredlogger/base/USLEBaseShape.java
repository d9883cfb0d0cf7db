// Stand-in for outside code (analytics structured logger): the typed shape of a structured log event; it fills and logs the event.
package com.facebook.analytics.structuredlogger.base;

import app.mlite.StructuredEvent;
import app.mlite.LogEvent;

public class USLEBaseShape extends StructuredEvent {
    public USLEBaseShape(LogEvent event) {
        super(event);
    }
}
