// Stand-in for outside code (Profilo): the fixed trace providers, each with its own provider bit.
package com.facebook.profilo.provider.constants;

import app.mlite.TraceEventProvider;

public final class ExternalProviders {
    public static final TraceEventProvider A00 = new TraceEventProvider("external_0", 1 << 20);
    public static final TraceEventProvider A01 = new TraceEventProvider("external_1", 1 << 21);
    public static final TraceEventProvider A02 = new TraceEventProvider("external_2", 1 << 22);
    public static final TraceEventProvider A03 = new TraceEventProvider("external_3", 1 << 23);
    public static final TraceEventProvider A04 = new TraceEventProvider("external_4", 1 << 24);
    public static final TraceEventProvider A05 = new TraceEventProvider("external_5", 1 << 25);
    public static final TraceEventProvider A06 = new TraceEventProvider("external_6", 1 << 26);
    public static final TraceEventProvider A07 = new TraceEventProvider("external_7", 1 << 27);
    /** The provider that trace sections (begin/end) are written to. */
    public static final TraceEventProvider PROFILER_DIRECT = new TraceEventProvider("profiler_direct", 1 << 28);
    public static final TraceEventProvider A09 = new TraceEventProvider("external_9", 1 << 29);
}
