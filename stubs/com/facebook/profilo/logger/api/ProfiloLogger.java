// Stand-in for outside code (Profilo): the switch that lets app code write trace entries.
package com.facebook.profilo.logger.api;

public final class ProfiloLogger {
    /** True once Profilo is set up and entries may be written. */
    public static volatile boolean initialized;
}
