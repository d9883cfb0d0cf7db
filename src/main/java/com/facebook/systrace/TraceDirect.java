/*
 * Formats trace events as text with SectionMessageBuilder and passes each line to
 * TraceMarkerWriter. Begin ('B') and end ('E') sections carry arguments. Async start ('S') and
 * finish ('F') events are keyed by name and cookie and carry a timestamp.
 */
package com.facebook.systrace;

import app.mlite.SectionMessageBuilder;
import app.mlite.TraceMarkerWriter;

/**
 * Writes trace events. There is no native tracer in this build (checkNative is false), so the
 * events are written as marker lines.
 */
public final class TraceDirect {
    public static boolean checkNative() {
        return false;
    }

    public static void nativeBeginSectionWithArgs(String name, String[] args, int count) {
        SectionMessageBuilder builder = new SectionMessageBuilder('B');
        // A begin event writes the process id ahead of the section name.
        builder.appendInt(android.os.Process.myPid());
        builder.appendString(name);
        builder.appendArgs(args, count);
        TraceMarkerWriter.write(builder.toString());
    }

    public static void nativeEndSectionWithArgs(String[] args, int count) {
        SectionMessageBuilder builder = new SectionMessageBuilder('E');
        // An end event writes two bare '|' separators where a begin event has its pid and name.
        builder.text.append('|').append('|');
        builder.appendArgs(args, count);
        TraceMarkerWriter.write(builder.toString());
    }

    public static void asyncTraceBegin(String name, int cookie, long timeNanos) {
        writeAsync('S', name, cookie, timeNanos);
    }

    public static void asyncTraceEnd(String name, int cookie, long timeNanos) {
        writeAsync('F', name, cookie, timeNanos);
    }

    /**
     * Shared by async begin and end, which differ only in the type character; the cookie pairs an
     * 'S' with its 'F' of the same name.
     */
    private static void writeAsync(char type, String name, int cookie, long timeNanos) {
        SectionMessageBuilder builder = new SectionMessageBuilder(type);
        builder.appendInt(android.os.Process.myPid());
        builder.appendString(name);
        builder.appendInt(cookie);
        // The timestamp is written in nanoseconds inside '|<T…>'; for example, 1500 gives
        // "|<T1500>".
        builder.text.append("|<T").append(timeNanos).append('>');
        TraceMarkerWriter.write(builder.toString());
    }
}
