/*
 * Each holder creates its own message observer plus an executor from
 * MainThreadDispatcher.createSerialExecutor under a fixed name.
 */
package app.mlite;

import java.util.concurrent.Executor;

public final class MsysSendMessageObserverHolder {
    public final Executor executor = MainThreadDispatcher.createSerialExecutor("MsysSendMessageObserverImpl");
    public final MessageObserver observer = new MessageObserver();
}
