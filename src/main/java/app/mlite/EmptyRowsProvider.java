/*
 * Supplies a settings row list that never holds built rows: getRowData resolves the lazily set row
 * count, pads a list with null entries up to it, and returns that list inside a trace section. The
 * constructor only stores its four arguments, and getRowData reads none of them.
 */
package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;

public final class EmptyRowsProvider implements RowDataProvider {
    public final Context context;
    public final FragmentManager settingsData;
    public final ThreadKey threadKey;
    public final MessageRow threadCursor;
    public final TraceSection trace = GlobalPartLoggerProvider.getGlobalPartInterfaceLogger();
    /**
     * -1 means not yet computed; getRowData turns it into 0 before use, so a fresh instance yields
     * an empty list.
     */
    public int rowCount = -1;

    public EmptyRowsProvider(Context context, FragmentManager settingsData, ThreadKey threadKey, MessageRow threadCursor) {
        this.context = context;
        this.settingsData = settingsData;
        this.threadKey = threadKey;
        this.threadCursor = threadCursor;
    }

    @Override
    public final List getRowData() {
        // Bumps the shared PluginInterfaceFactory counter before opening the section, as the other
        // row providers do.
        PluginInterfaceFactory.nextId.getAndIncrement();
        this.trace.startSection("mlite.threadsettings.detailrow.ThreadSettingsRowInterfaceSpec", "getRowData");
        try {
            if (this.rowCount == -1) {
                this.rowCount = 0;
            }
            ArrayList emptyRows = new ArrayList(this.rowCount);
            // Pads with null until the size reaches rowCount; with the default count of 0 the loop
            // returns the empty list at once, and a count of 2 set beforehand would yield [null,
            // null].
            while (true) {
                if (this.rowCount == -1) {
                    this.rowCount = 0;
                }
                if (emptyRows.size() >= this.rowCount) {
                    return emptyRows;
                } else {
                    emptyRows.add(null);
                }
            }
        } finally {
            // The section is closed on both the return and the exception path, so each start stays
            // paired with an end.
            this.trace.endSection();
        }
    }
}
