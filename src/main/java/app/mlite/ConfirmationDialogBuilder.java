/*
 * Collects confirmation-dialog settings into one argument Bundle and wraps it in a new
 * ConfirmationDialogFragment. Setters may run in any order, but setId must run before
 * buildFragment, which otherwise throws. The resource-based setters resolve their text through the
 * given Resources at call time.
 */
package app.mlite;

import android.content.res.Resources;
import android.os.Bundle;

import com.ralteria.mlite.util.fragment.ConfirmationDialogFragment;

public final class ConfirmationDialogBuilder {
    public final Bundle arguments = new Bundle();
    public final Resources resources;

    public ConfirmationDialogBuilder(Resources resources) {
        this.resources = resources;
    }

    /**
     * Fails with IllegalStateException when no id was stored; every other key is optional.
     */
    public final Bundle getArguments() {
        Bundle bundle = this.arguments;
        if (bundle.containsKey("id")) {
            return bundle;
        }
        throw new IllegalStateException("ID must be provided for ConfirmationDialogFragment");
    }

    public final void setId(int i) {
        this.arguments.putInt("id", i);
    }

    /**
     * Resolves the string now and stores it under the same key as setMessage.
     */
    public final void setMessageRes(int i) {
        setMessage(this.resources.getString(i));
    }

    public final void setNegativeButtonRes(int i) {
        String string = this.resources.getString(i);
        // A null string leaves any earlier label in place rather than writing null.
        if (string != null) {
            this.arguments.putString("negativeButtonLabel", string);
        }
    }

    public final void setPositiveButtonRes(int i) {
        String string = this.resources.getString(i);
        if (string != null) {
            this.arguments.putString("positiveButtonLabel", string);
        }
    }

    public final void setTitleRes(int i) {
        String string = this.resources.getString(i);
        if (string != null) {
            this.arguments.putString("title", string);
        }
    }

    public final void setMessage(String str) {
        if (str != null) {
            this.arguments.putString("message", str);
        }
    }

    public final void setDestructive(boolean z) {
        this.arguments.putBoolean("destructive", z);
    }

    /**
     * Calls getArguments first, so a missing id throws before any fragment is created.
     */
    public final ConfirmationDialogFragment buildFragment() {
        Bundle bundle = getArguments();
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setArguments(bundle);
        return confirmationDialogFragment;
    }
}
