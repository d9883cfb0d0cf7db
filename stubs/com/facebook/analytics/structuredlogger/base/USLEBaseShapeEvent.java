// Stand-in for outside code (analytics structured logger): a structured log event shape with typed setters; it fills and logs the event.
package com.facebook.analytics.structuredlogger.base;

import app.mlite.LogEvent;

public class USLEBaseShapeEvent extends USLEBaseShape {
    public USLEBaseShapeEvent(LogEvent event) {
        super(event);
    }
}
