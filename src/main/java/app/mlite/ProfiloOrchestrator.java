/*
 * Holds the process-wide Profilo state. The constructor records the context, config provider,
 * providers and main-process flag, and derives the trace and mmap directories under the app cache.
 * The static reference must be set before getInstance is called, and configure attaches a config
 * afterwards. The mmap flag, buffer manager and session listener start false or null.
 */
package app.mlite;

import android.content.Context;

import com.facebook.profilo.mmapbuf.MmapBufferManager;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The one Profilo orchestrator of the process: its config, providers, trace directories and
 * controller listeners.
 */
public final class ProfiloOrchestrator {
    /**
     * Stays empty until an orchestrator is stored in it; getInstance throws IllegalStateException
     * while it is empty.
     */
    public static final AtomicReference<ProfiloOrchestrator> instance = new AtomicReference<>();

    public final Context context;
    public final ProfiloConfigProvider configProvider;
    public final ProfiloProvider[] providers;
    public final boolean isMainProcess;
    public final ProfiloSettings settings;
    public final ControllerRegistry controllerRegistry = new ControllerRegistry();
    public boolean mmapParamEnabled;
    public MmapBufferManager bufferManager;
    public ProfiloConfig config;
    public TraceSessionListener sessionListener;

    public ProfiloOrchestrator(Context context, ProfiloConfigProvider configProvider,
            ProfiloProvider[] providers, boolean isMainProcess) {
        this.context = context;
        this.configProvider = configProvider;
        this.providers = providers;
        this.isMainProcess = isMainProcess;
        // For example, a cache dir of /cache puts traces in /cache/profilo/traces and the buffer
        // in /cache/profilo/mmap; neither directory is created here.
        File base = new File(context.getCacheDir(), "profilo");
        this.settings = new ProfiloSettings(new File(base, "traces"), new File(base, "mmap"));
    }

    public static ProfiloOrchestrator getInstance() {
        ProfiloOrchestrator orchestrator = instance.get();
        if (orchestrator == null) {
            throw new IllegalStateException("ProfiloOrchestrator not initialized");
        }
        return orchestrator;
    }

    public static synchronized void configure(ProfiloOrchestrator orchestrator, ProfiloConfig config) {
        orchestrator.config = config;
    }
}
