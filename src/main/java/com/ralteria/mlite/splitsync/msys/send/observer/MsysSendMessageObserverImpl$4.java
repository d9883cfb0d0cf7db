/*
 * Runnable that, inside one core-database transaction, registers a new UpdateRegistry with the
 * transaction's write registries through addIfNew. It then compiles a statement from that
 * registry, binds the stored otid at index 0, and executes it. The transaction is marked
 * successful only if the execute completes, and the finally block ends it in every case.
 */
package com.ralteria.mlite.splitsync.msys.send.observer;

import app.mlite.CoreDbProvider;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.MsysSendMessageObserver;
import app.mlite.RecordCompiler;
import app.mlite.ServiceLocator;
import app.mlite.Statement;
import app.mlite.UpdateRecord;
import app.mlite.UpdateRegistry;

public final class MsysSendMessageObserverImpl$4 implements Runnable {
    public final MsysSendMessageObserver mObserver;
    public final String otid;

    public MsysSendMessageObserverImpl$4(MsysSendMessageObserver observer, String otid) {
        mObserver = observer;
        this.otid = otid;
    }
    
    @Override
    public final void run() {
        ServiceLocator.getInstance();
        CoreDbProvider coreDb = CoreDbProvider.instance;
        DatabaseTransaction transaction = DatabaseProvider.beginTransaction(new DatabaseProvider(coreDb));
        try {
            String s = otid;
            UpdateRegistry updateRegistry = new UpdateRegistry();
            DatabaseTransaction.state(transaction).writeRegistries.addIfNew(updateRegistry);
            Statement statement = (UpdateRecord) new RecordCompiler(transaction, updateRegistry).build();
            statement.writer.bindString(0, s);
            statement.execute();
            transaction.setSuccessful();
        } finally {
            transaction.end();
        }
    }
}
