/*
 * Key listener that leaves the people picker's search mode when the back key is released and
 * consumes that event; every other key or action passes through unhandled.
 */
package app.mlite;

import android.view.KeyEvent;
import android.view.View;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

public final class BackKeyListener implements View.OnKeyListener {
    public final PeoplePickerFragment fragment;

    public BackKeyListener(PeoplePickerFragment peoplePickerFragment) {
        this.fragment = peoplePickerFragment;
    }

    @Override
    public final boolean onKey(View view, int code, KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP and code 4 is KEYCODE_BACK, so only the release of the
        // back key is handled and the press falls through.
        if (event.getAction() != 1 || code != 4) {
            return false;
        }
        this.fragment.setSearchMode(false);
        return true;
    }
}
