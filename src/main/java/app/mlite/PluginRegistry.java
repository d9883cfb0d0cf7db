package app.mlite;

import java.util.concurrent.atomic.AtomicInteger;

/** The plugin registry under the name that some callers use; see PluginInterfaceFactory. */
public final class PluginRegistry {
    public static final AtomicInteger invocationCount = PluginInterfaceFactory.invocationCount;
    public static final AtomicInteger callCount = PluginInterfaceFactory.callCount;
    public static final Object ENABLED = PluginInterfaceFactory.ENABLED;
    public static final Object DISABLED = PluginInterfaceFactory.DISABLED;

    private PluginRegistry() {
    }

    /** Creates the plugin that implements the named interface spec. */
    public static Object get(String interfaceName, String id, Object[] args) {
        return PluginInterfaceFactory.createPluginForInterface(interfaceName, id, args);
    }

    public static Object createPlugin(String interfaceName, String id, Object[] args) {
        return get(interfaceName, id, args);
    }
}
