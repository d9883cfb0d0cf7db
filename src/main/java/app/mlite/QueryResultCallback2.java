/*
 * Finishes a scheduled cursor query. It unwraps the nullable mailbox result and has the
 * scheduler's query provider turn the CQL result set into a row view. It then posts that row view
 * to the processor owned by the cursor callback's dataflow.
 */
package app.mlite;

import com.facebook.crudolib.dataflow.Processor$1;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca.MailboxNullable;
import com.facebook.msys.mci.CQLResultSet;

public final class QueryResultCallback2 implements MailboxCallback {
  public final CursorQueryScheduler scheduler;

  public QueryResultCallback2(
      CursorQueryScheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public void onCompletion(Object result) {
    MailboxNullable nullableResults =
        (MailboxNullable) result;

    Object varResult =
        nullableResults.value;

    // A null value counts as a failure and is thrown with the query name attached. In that case
    // nothing is posted to the processor.
    if (varResult == null) {
      throw new QueryFailedException
          (
          "Run query failed:" + scheduler.queryProvider.getQueryName()
          );
    }

    CQLResultSet resultSetWrapped =
        (CQLResultSet) varResult;

    final RowView rowView = scheduler.queryProvider.createDaoFromResultSet
        (
        resultSetWrapped
        );

    DataflowProcessor processor = scheduler.cursorCallback.dataflow.processor;
    // The row view does not go straight to a consumer; it is wrapped in a Processor$1 task and
    // queued through DataflowProcessor.post.
    DataflowProcessor.post(processor, new Processor$1(processor, rowView));
  }
}
