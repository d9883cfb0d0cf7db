/*
 * Lazily builds the process-wide startup state machine from four listener providers and returns
 * that same instance on later calls.
 */
package app.mlite;

import com.facebook.crudolib.startup.StartupStateMachine;

public final class StartupStateMachineHolder {

    public static StartupCoordinator startupCoordinator;
    public static StartupStateMachine startupStateMachine;

    /**
     * Synchronized on the class, so concurrent first callers still build only one machine.
     */
    public static synchronized StartupStateMachine getStartupStateMachine() {
        if (startupStateMachine == null) {
            LacrimaTrace.beginSection("MLiteStartup.createStartupStateMachine", -96870672);
            CoreCountersStartupListener coreCountersStartupListener = new CoreCountersStartupListener();
            ImperativeStartupListener imperativeStartupListener = new ImperativeStartupListener();
            EmptyStartupListener emptyStartupListener = new EmptyStartupListener();
            ModuleStartupListener moduleStartupListener = new ModuleStartupListener();
            // The providers are passed in this order: core counters, imperative tracing, defaults,
            // then modules.
            startupStateMachine = new StartupStateMachine(coreCountersStartupListener, imperativeStartupListener,
                    emptyStartupListener, moduleStartupListener);
            LacrimaTrace.endSection(466472206);
        }
        return startupStateMachine;
    }
}
