/*
 * Stores each setter's value in the delegate's AlertParams, then create() copies those values onto
 * a new AppDialog. Setters that take a resource id resolve the text through the delegate's context
 * right away. Each setter returns this for chaining, and a repeated call replaces the earlier
 * value.
 */
package app.mlite;

import android.content.Context;
import android.content.DialogInterface;

/** Collects the parts of an alert dialog, then creates it. */
public class AlertDialogBuilder {
    public final AlertDelegate delegate;

    public AlertDialogBuilder(Context context) {
        this.delegate = new AlertDelegate(context);
    }

    public AlertDialogBuilder setTitle(int resId) {
        return setTitle(this.delegate.context.getText(resId));
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.delegate.params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int resId) {
        return setMessage(this.delegate.context.getText(resId));
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.delegate.params.message = message;
        return this;
    }

    /**
     * The text and listener are kept as a pair. The listener may be null; the button still appears
     * because its text is set.
     */
    public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        this.delegate.params.positiveText = this.delegate.context.getText(resId);
        this.delegate.params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        this.delegate.params.negativeText = this.delegate.context.getText(resId);
        this.delegate.params.negativeListener = listener;
        return this;
    }

    /**
     * Any title, message, view or button left null is skipped, so an untouched builder gives a
     * bare dialog. Cancelable is always applied, and it is true unless params changed it.
     */
    public AppDialog create() {
        AlertParams params = this.delegate.params;
        AppDialog dialog = new AppDialog(this.delegate.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.view != null) {
            dialog.setView(params.view);
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
