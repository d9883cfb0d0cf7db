package app.mlite;

import com.ralteria.mlite.splitsync.msys.send.logger.MsysSendLatencyTimeoutScheduler$1;

/** When the sweep runs after a send has started: the send's timeout, then the latency sweep. */
public final class MsysSendLatencyTimeouts {
    public static final RunnableTimeoutProvider TIMEOUT = new RunnableTimeoutProvider(new MsysSendLatencyTimeoutScheduler$1());

    private MsysSendLatencyTimeouts() {
    }
}
