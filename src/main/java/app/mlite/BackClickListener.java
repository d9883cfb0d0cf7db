/*
 * Click handler for a TitleBarHolder that logs the click and sends a back press to the holder's
 * context, which must be an Activity; with a null context the click is only logged.
 */
package app.mlite;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final TitleBarHolder holder;

    public BackClickListener(TitleBarHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ClickLogger.logClick(view);
        Context context = holder.context;
        if (context != null) {
            ((Activity) context).onBackPressed();
        }
    }
}
