// Stand-in for outside code (dex tooling): the ids of the classes that the class-tracing hook saw loaded; the hook adds to A00.
package com.facebook.common.dextricks.classtracing.logger;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ClassTracingLoggerLite {
    public static final Set<Long> A00 = ConcurrentHashMap.newKeySet();

    private ClassTracingLoggerLite() {
    }
}
