package app.mlite;

import android.view.View;

import com.facebook.msys.mci.CQLResultSet;

import java.util.Map;

/**
 * Receives the user's own reaction to the message of a reactions panel (the row's reaction is in
 * column 1) and marks that reaction's button as selected.
 */
public abstract class PanelCallbackBase implements CursorCallback {
    @Override
    public void onCursorChanged(Object result) {
        if (!(result instanceof CursorRow)) {
            return;
        }
        CQLResultSet rows = ((CursorRow) result).resultSet;
        ReactionsAnimator panel = ((PanelCallback) this).panel;
        panel.currentReaction = rows.getCount() == 0 ? null : rows.getString(0, 1);
        for (Map.Entry<?, ?> button : ((Map<?, ?>) panel.buttons).entrySet()) {
            String emoji = new String(Character.toChars((Integer) button.getValue()));
            ((View) button.getKey()).setSelected(emoji.equals(panel.currentReaction));
        }
    }
}
