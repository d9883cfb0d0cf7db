package com.facebook.systrace;

import app.mlite.TraceEventBuilder;

/** Starts trace section events. */
public final class SystraceMessage {
    /** The app's trace tag. */
    public static final long A00 = 4L;
    /** Passed as the tag, makes the event end the innermost open section (under the app's tag). */
    public static final long A01 = -4L;

    /** A begin event for the section {@code name} under {@code tag}; add arguments, then flush(). */
    public static TraceEventBuilder A00(long tag, String name) {
        TraceEventBuilder builder = new TraceEventBuilder();
        builder.traceTag = tag == A01 ? A00 : tag;
        builder.endSection = tag == A01;
        builder.sectionName = name;
        return builder;
    }
}
