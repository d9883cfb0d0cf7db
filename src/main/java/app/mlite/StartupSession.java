package app.mlite;

import java.util.ArrayList;

/**
 * One process start as the start-up state machine saw it: when the cold start began, when the
 * main thread first went idle, and the components (application, activities, services...) that
 * were created in between.
 */
public final class StartupSession {
    public final StartupMark coldStartInfo;
    public final StartupMark idleInfo;
    public final ArrayList<ComponentState> components;

    public StartupSession(StartupMark coldStartInfo, StartupMark idleInfo, ArrayList<ComponentState> components) {
        this.coldStartInfo = coldStartInfo;
        this.idleInfo = idleInfo;
        this.components = components;
    }
}
