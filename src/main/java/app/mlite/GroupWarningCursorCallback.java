/*
 * Turns a cursor of group warning entries into a dialog. Each row becomes an item with two text
 * columns and a link, and the list is shown in a GroupWarningDialogFragment with list, primary and
 * secondary listeners. An empty cursor instead calls the host's dismisser. Nothing happens when
 * the owner has no state.
 */
package app.mlite;

import android.content.Context;

import com.facebook.msys.mci.AuthData;
import com.facebook.msys.mci.CQLResultSet;
import com.ralteria.mlite.block.view.groupwarning.GroupWarningDialogFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class GroupWarningCursorCallback implements CursorCallback {
    public final GroupWarningOwner owner;

    public GroupWarningCursorCallback(GroupWarningOwner groupWarningOwner) {
        this.owner = groupWarningOwner;
    }

    /**
     * Errors are ignored, and no dialog is shown or dismissed.
     */
    @Override
    public final void onError() {
    }

    @Override
    public final void onResult(Object obj) {
        CursorRow cursorRow = (CursorRow) obj;
        GroupWarningOwner groupWarningOwner = this.owner;
        // A null state leaves no host to show on, so the result is dropped.
        GroupWarningState groupWarningState = groupWarningOwner.state;
        if (groupWarningState != null) {
            if (cursorRow.moveToFirst()) {
                GroupWarningHost host = groupWarningState.host;
                GroupWarningDialogFragment groupWarningDialogFragment = new GroupWarningDialogFragment();
                ArrayList arrayList = new ArrayList();
                // Restarts at the first row so that no entry is skipped, then visits each row in
                // cursor order.
                for (boolean z = cursorRow.moveToFirst(); z; z = cursorRow.moveToNext()) {
                    cursorRow.prepareRow();
                    CQLResultSet resultSet = cursorRow.resultSet;
                    String string = resultSet.getString(cursorRow.getPosition(), 1);
                    cursorRow.prepareRow();
                    String string2 = resultSet.getString(cursorRow.getPosition(), 2);
                    cursorRow.prepareRow();
                    cursorRow.prepareRow();
                    String string3;
                    // Column 4 is the default link. Column 5 replaces it only when columns 5 and 6
                    // are both non-null, the seconds value in column 6 converted to milliseconds
                    // is before now, and column 5 is non-empty. Example: column 6 = 1000 gives
                    // 1,000,000 ms, which is in the past, so a non-empty column 5 is used.
                    if (!resultSet.isNull(cursorRow.getPosition(), 5)) {
                        cursorRow.prepareRow();
                        if (!resultSet.isNull(cursorRow.getPosition(), 6)) {
                            cursorRow.prepareRow();
                            long j = resultSet.getLong(cursorRow.getPosition(), 6);
                            if (TimeUnit.SECONDS.toMillis(j) < System.currentTimeMillis()) {
                                cursorRow.prepareRow();
                                String string4 = resultSet.getString(cursorRow.getPosition(), 5);
                                if (string4 != null && !string4.isEmpty()) {
                                    AuthData authData = AuthProvider.getAuthData();
                                    // The column 5 path follows a fixed web host, and the current
                                    // access token and device id are joined after it with an
                                    // ampersand, so the path is expected to already hold a query.
                                    string3 = String.format("https://web.facebook.com%s&access_token=%s&device_id=%s", new Object[]{string4, authData.getAccessToken().getOriginalString(), authData.getDeviceID()});
                                } else {
                                    string3 = resultSet.getString(cursorRow.getPosition(), 4);
                                }
                            } else {
                                string3 = resultSet.getString(cursorRow.getPosition(), 4);
                            }
                        } else {
                            string3 = resultSet.getString(cursorRow.getPosition(), 4);
                        }
                    } else {
                        string3 = resultSet.getString(cursorRow.getPosition(), 4);
                    }
                    // Item order follows cursor order.
                    arrayList.add(new GroupWarningItem(string, string2, string3));
                }
                GroupWarningDialogFragment groupWarningDialogFragment2 = groupWarningDialogFragment;
                // All three listeners get the host and this same fragment; only the list listener
                // also gets the item list.
                GroupWarningListListener listListener = new GroupWarningListListener(host, arrayList, groupWarningDialogFragment);
                GroupWarningPrimaryListener primaryListener = new GroupWarningPrimaryListener(host, groupWarningDialogFragment);
                GroupWarningSecondaryListener secondaryListener = new GroupWarningSecondaryListener(host, groupWarningDialogFragment);
                Context context = host.context;
                groupWarningDialogFragment2.adapter = new GroupWarningAdapter(context, listListener, primaryListener, secondaryListener, arrayList);
                // Shown under a fixed tag in the host's fragment manager.
                groupWarningDialogFragment2.show(host.fragmentManager, "GroupWarningDialogFragment");
                return;
            }
            // No rows: the host's dismisser is called instead of showing the dialog.
            groupWarningState.host.dismisser.dismiss();
        }
    }
}
