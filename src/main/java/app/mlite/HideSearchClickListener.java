/*
 * Click handler that logs the click and turns off the people picker's search mode.
 */
package app.mlite;

import android.view.View;

import com.ralteria.mlite.peoplepicker.fragment.PeoplePickerFragment;

public final class HideSearchClickListener implements View.OnClickListener {
    public final PeoplePickerFragment fragment;

    public HideSearchClickListener(PeoplePickerFragment peoplePickerFragment) {
        this.fragment = peoplePickerFragment;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        fragment.setSearchMode(false);
    }
}
