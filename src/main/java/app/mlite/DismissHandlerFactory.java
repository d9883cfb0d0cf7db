package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Makes the orientation locker for the activity of a context, or one that does nothing without an activity. */
public final class DismissHandlerFactory {
    private DismissHandlerFactory() {
    }

    public static DismissHandler create(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return new ActivityOrientationLocker((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new NoOpOrientationLocker();
    }
}
