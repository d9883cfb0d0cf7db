package app.mlite;

import android.content.DialogInterface;
import android.view.View;

/** What an alert dialog shows: title, message or a custom view, buttons, and whether back cancels it. */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
