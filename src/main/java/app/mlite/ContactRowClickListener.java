package app.mlite;

import android.view.View;

/** Click on a group's picture in its settings: lets the user pick a new one. */
public final class ContactRowClickListener implements View.OnClickListener {
    public final ContactRowBinder binder;

    public ContactRowClickListener(ContactRowBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        ClickLogger.logClick(view);
        binder.listener.changeThreadPhoto();
    }
}
