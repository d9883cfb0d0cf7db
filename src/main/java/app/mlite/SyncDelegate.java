package app.mlite;

/**
 * The implementation part of the typing-status sync plugin: the tracer of its calls and whether
 * the MQTT typing-status implementation is on (checked once, then kept).
 */
public final class SyncDelegate {
    public final ExperienceTracer tracer;
    /** ENABLED or DISABLED of PluginInterfaceFactory once checked, null before. */
    public Object state;

    public SyncDelegate(ExperienceTracer tracer) {
        this.tracer = tracer;
    }

    public static boolean isEnabled(SyncDelegate delegate) {
        if (delegate.state == null) {
            delegate.tracer.reportKillSwitch("mlite.typingstatus.mqtttypingstatus.mqtttypingmanager.MqttTypingStatusSyncKillSwitch");
            try {
                delegate.state = PluginInterfaceFactory.ENABLED;
            } finally {
                delegate.tracer.endSection();
            }
        }
        return delegate.state == PluginInterfaceFactory.ENABLED;
    }
}
