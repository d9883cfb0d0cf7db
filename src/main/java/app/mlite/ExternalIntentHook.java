package app.mlite;

/**
 * The external intent hook plugin (mlite.intenthandling.external.ExternalIntentHookInterfaceSpec)
 * that a deep link passes through before it is routed.
 */
public abstract class ExternalIntentHook {
    public final HookContext context = new HookContext();
}
