/*
 * Tracks at most one running trace. startTrace accepts a controller id only if that id is
 * registered in the controllers array and no trace is active, then records the id and its context.
 * The other fields only hold what the constructor was given.
 */
package app.mlite;

import android.util.SparseArray;

import com.facebook.profilo.mmapbuf.MmapBufferManager;

import java.io.File;

/**
 * Starts Profilo traces through the registered controllers; one per process.
 */
public final class ProfiloTraceControl {
    public static volatile ProfiloTraceControl instance;

    public final SparseArray controllers;
    public final ProfiloConfig config;
    public final ProfiloOrchestrator orchestrator;
    public final MmapBufferManager bufferManager;
    public final File traceDir;
    public final ProfiloOrchestrator listener;
    /**
     * Zero means idle, and no method here resets it, so after one start with a nonzero id every
     * later call returns false.
     */
    public int activeControllerId;
    public long activeTraceContext;

    public ProfiloTraceControl(SparseArray controllers, ProfiloConfig config, ProfiloOrchestrator orchestrator,
            MmapBufferManager bufferManager, File traceDir, ProfiloOrchestrator listener) {
        this.controllers = controllers;
        this.config = config;
        this.orchestrator = orchestrator;
        this.bufferManager = bufferManager;
        this.traceDir = traceDir;
        this.listener = listener;
    }

    /** Starts a trace of the given controller; false when that controller is unknown or one runs. */
    public synchronized boolean startTrace(int controllerId, long traceContext) {
        if (controllers.get(controllerId) == null || activeControllerId != 0) {
            return false;
        }
        activeControllerId = controllerId;
        activeTraceContext = traceContext;
        return true;
    }
}
