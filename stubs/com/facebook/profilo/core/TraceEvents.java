// Stand-in for outside code (Profilo): the set of trace providers that the running trace has on.
package com.facebook.profilo.core;

public final class TraceEvents {
    /** Bits of the providers that the running trace enables; 0 when no trace runs. */
    public static volatile int enabledProviders;

    public static boolean isEnabled(int provider) {
        return (enabledProviders & provider) != 0;
    }
}
