// Stand-in for outside code (Profilo): the fixed trace providers, each with its own provider bit.
package com.facebook.profilo.provider.constants;

import app.mlite.TraceEventProvider;

public final class ExternalProviders {
    public static final TraceEventProvider EXTERNAL_0 = new TraceEventProvider("external_0", 1 << 20);
    public static final TraceEventProvider EXTERNAL_1 = new TraceEventProvider("external_1", 1 << 21);
    public static final TraceEventProvider EXTERNAL_2 = new TraceEventProvider("external_2", 1 << 22);
    public static final TraceEventProvider EXTERNAL_3 = new TraceEventProvider("external_3", 1 << 23);
    public static final TraceEventProvider EXTERNAL_4 = new TraceEventProvider("external_4", 1 << 24);
    public static final TraceEventProvider EXTERNAL_5 = new TraceEventProvider("external_5", 1 << 25);
    public static final TraceEventProvider EXTERNAL_6 = new TraceEventProvider("external_6", 1 << 26);
    public static final TraceEventProvider EXTERNAL_7 = new TraceEventProvider("external_7", 1 << 27);
    /** The provider that trace sections (begin/end) are written to. */
    public static final TraceEventProvider PROFILER_DIRECT = new TraceEventProvider("profiler_direct", 1 << 28);
    public static final TraceEventProvider EXTERNAL_9 = new TraceEventProvider("external_9", 1 << 29);
}
