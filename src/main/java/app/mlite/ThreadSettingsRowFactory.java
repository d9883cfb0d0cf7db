/*
 * Turns a thread's key and its settings row into lists of SettingsRowItem, one section at a time.
 * buildRows picks the section by name, checks whether the thread is a group or one-to-one, and
 * attaches click listeners built from the factory's context, fragment manager and the thread. Each
 * row it makes ends with the same number, 2131493194, whether it comes from the row helper or from
 * the Preference branch.
 */
package app.mlite;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.ArrayList;
import java.util.List;

/** Builds the rows of each section of a thread's settings screen. */
public final class ThreadSettingsRowFactory {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final ActionDispatcher dispatcher;

    public ThreadSettingsRowFactory(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.dispatcher = dispatcher;
    }

    /**
     * The rows of one section ("Primary", "Preference", "Actions" or "Support") for the thread;
     * a section without rows gives an empty list.
     */
    public static List buildRows(ThreadSettingsRowFactory factory, ThreadKey threadKey, MessageRow row,
            String section) {
        // A fresh list is made on each call. An unknown section name falls to default and comes
        // back empty.
        List rows = new ArrayList();
        Resources resources = factory.context.getResources();
        switch (section) {
            case "Primary":
                if (threadKey.isGroup()) {
                    rows.add(row(resources, R.string.manage_members_title,
                            new ParticipantsLaunchClickListener(threadKey, factory.context)));
                }
                break;
            case "Preference":
                // The colour, emoji and nicknames rows of the thread's customization.
                for (Object data : new ThreadDetailRows(factory.context, factory.fragmentManager, threadKey, row).getRowData()) {
                    // Null entries of the detail rows are skipped. Each other entry is cast to
                    // RowData, and its title, emoji, icon and action are copied into a row.
                    if (data != null) {
                        RowData rowData = (RowData) data;
                        rows.add(new SettingsRowItem(rowData.title, rowData.emoji, rowData.icon, null, rowData.action,
                                false, 2131493194));
                    }
                }
                break;
            case "Actions":
                // A thread that is neither one-to-one nor a group gets no Actions rows.
                if (threadKey.isOneToOne()) {
                    // The other person (column 32: blocked; 28: their name) is blocked from here.
                    boolean blocked = row.resultSet.getBoolean(row.getPosition(), 32);
                    // A blocked person gets a row with no click listener, so it only shows the
                    // blocked text. Otherwise the listener gets the person's id, their name from
                    // column 28 and the fragment manager.
                    rows.add(row(resources, blocked ? R.string.thread_blocked : R.string.thread_block, blocked ? null
                            : new BlockUserClickListener(threadKey.getOneToOneId(),
                                    row.resultSet.getString(row.getPosition(), 28), factory.fragmentManager)));
                }
                if (threadKey.isGroup()) {
                    rows.add(row(resources, R.string.leave_conversation_title,
                            new LeaveConversationClickListener(factory.context, threadKey, factory.fragmentManager)));
                }
                break;
            case "Support":
                // Support always gets the single report row, whatever the thread type.
                rows.add(row(resources, R.string.settings_report_problem_row,
                        new ReportButtonClickListener(threadKey, row, factory.context, factory.fragmentManager)));
                break;
            default:
                break;
        }
        return rows;
    }

    /**
     * Builds a text-only row with the title from the string resource, null in the emoji, icon and
     * fourth slots, and the given listener.
     */
    private static SettingsRowItem row(Resources resources, int titleRes, View.OnClickListener clickListener) {
        return new SettingsRowItem(resources.getString(titleRes), null, null, null, clickListener, false, 2131493194);
    }
}
