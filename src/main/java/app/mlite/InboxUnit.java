package app.mlite;

/**
 * A unit shown above the threads of the inbox (message requests, megaphone, stories and active
 * now): its rows come from its adapter, and it lives from the list's onCreate to its onDestroy.
 */
public abstract class InboxUnit {
    public abstract ListAdapterBase getAdapter();

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
