/*
 * Opens a one-to-one thread when a story row is clicked. It reads the row's type from column 1 and
 * its name from column 2, builds the thread key from the row offset, and opens the thread through
 * ThreadOpener with the shared store.
 */
package app.mlite;

import android.view.View;

import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadOpenClickListener implements MessageClickListener {
    public final SharedStore dataSource;

    public ThreadOpenClickListener(SharedStore dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onItemClick(View view, Object drivenRows) {
        OffsetRowReader rowReader = (OffsetRowReader) drivenRows;
        rowReader.ensureOpen();
        CQLResultSet resultSet = rowReader.resultSet;
        // Only the STORY type sets the opener's boolean flag; any other type passes false.
        InboxUnitType threadType = InboxUnitType.fromInt(resultSet.getInteger(rowReader.getPosition(), 1));
        String threadKeyStr = String.valueOf(rowReader.getOffset());
        rowReader.ensureOpen();
        String threadName = resultSet.getString(rowReader.getPosition(), 2);
        ThreadKey threadKey = ThreadKey.create("ONE_TO_ONE:", threadKeyStr);
        // The result of open() is passed to a not-null check.
        Preconditions2.checkNotNull(ThreadOpener.create(view.getContext(), threadKey, threadName, threadType == InboxUnitType.STORY, "inbox_unit", FragmentManagerFinder.find(view), this.dataSource).open());

    }
}
