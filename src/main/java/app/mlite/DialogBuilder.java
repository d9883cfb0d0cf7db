package app.mlite;

import android.content.Context;

/** Builder of the app's alert dialogs in the given context's theme. */
public final class DialogBuilder extends AlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
