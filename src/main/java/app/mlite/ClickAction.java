package app.mlite;

import android.view.View;

/** A button on a settings row: its label and what a tap on it does. */
public final class ClickAction {
    public final String label;
    public final View.OnClickListener listener;

    public ClickAction(String label, View.OnClickListener listener) {
        this.label = label;
        this.listener = listener;
    }
}
