/*
 * Holds a screen's MigTitleBar, found by id in the given view, and its context. clickListener is a
 * BackClickListener tied to this holder, and it reads the context only when clicked.
 */
package app.mlite;

import android.content.Context;
import android.view.View;

import com.facebook.mig.lite.titlebar.MigTitleBar;

public final class TitleBarHolder {
    public MigTitleBar titleBar;
    public Context context;
    public final View.OnClickListener clickListener = new BackClickListener(this);

    public TitleBarHolder(Context context, View view) {
        this.context = context;
        this.titleBar = view.findViewById(2131297051);
    }
}
