package app.mlite;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The toggle control of a settings row: its switch mirrors checked. A tap on the row flips checked
 * and sets pendingChange, so that ToggleChangeListener reports the change once to checkedListener.
 */
public final class ToggleRow implements ClickPredicate {
    public final CompoundButton.OnCheckedChangeListener switchListener = new ToggleChangeListener(this);
    public boolean checked;
    public boolean pendingChange;
    public CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public boolean accept(View v) {
        checked = !checked;
        pendingChange = true;
        return true;
    }
}
