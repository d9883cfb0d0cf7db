/*
 * Drains a shared queue of pending (thread key, string) pairs into the database in one
 * transaction. run takes a snapshot of the queue under its lock, clears it, and passes each pair
 * to the queue's writer through a delta context. It then flushes the context and commits. The
 * transaction is closed in a finally block whether or not the writes succeed.
 */
package com.ralteria.mlite.seenheads.threadview.precompute;

import app.mlite.CoreDbProvider;
import app.mlite.DatabaseProvider;
import app.mlite.DatabaseTransaction;
import app.mlite.DeltaTransactionContext;
import app.mlite.SeenHeadsPrecomputeQueue;
import app.mlite.ServiceLocator2;

import android.util.Pair;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ThreadViewSeenHeadsPrecomputeWithDelay$1
  implements Runnable
{
  /**
   * Shared with other code that adds entries. Its pending set is guarded by the queue's own
   * monitor, and its writer does the per-pair work.
   */
  public final SeenHeadsPrecomputeQueue queue;

  public ThreadViewSeenHeadsPrecomputeWithDelay$1(SeenHeadsPrecomputeQueue paramQueue)
  {
    queue = paramQueue;
  }
  
  @Override
  public final void run()
  {
    SeenHeadsPrecomputeQueue localQueue = queue;
    // Called before CoreDbProvider.instance is read to open the transaction.
    ServiceLocator2.initialize();
    CoreDbProvider localCoreDbProvider = CoreDbProvider.instance;
    DatabaseTransaction localDatabaseTransaction = DatabaseProvider.startTransaction(new DatabaseProvider(localCoreDbProvider));
    DeltaTransactionContext localDeltaTransactionContext = new DeltaTransactionContext(localDatabaseTransaction);
    try
    {
      List localList;
      // Take a snapshot of the pending entries and empty the queue under its lock
      synchronized (localQueue)
      {
        Set localSet = localQueue.pending;
        localList = new ArrayList<>(localSet);
        // Clearing inside the same lock means a pair added after the copy stays in the set for a
        // later run. If a later write throws, the copied pairs are already gone from the set and
        // are not put back.
        localSet.clear();
      }
      for (Pair localPair : (List<Pair>) localList)
      {
        ThreadKey first = (ThreadKey) localPair.first;
        String second = (String) localPair.second;
        localQueue.writer.write(localDeltaTransactionContext, first, second);
      }
      // Order is all writes, then flush of the delta context, then commit.
      localDeltaTransactionContext.flush();
      localDatabaseTransaction.commit();
    }
    finally
    {
      // Runs after commit or after an exception from a write, flush or commit; in the exception
      // case commit is skipped.
      localDatabaseTransaction.close();
    }
  }
}
