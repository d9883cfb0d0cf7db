package app.mlite;

import java.util.concurrent.Executor;

/**
 * Follows the messages that the user sends through msys: the send-latency records are written
 * and checked on its own serial executor.
 */
public final class MsysSendMessageObserver {
    public final Executor executor = MainThreadDispatcher.createSerialExecutor("MsysSendMessageObserverImpl");
}
