package app.mlite;

import android.content.Context;
import android.view.View;

/**
 * Binds the composer input under the bar: the composer's view, where its actions go, and the same
 * button list as the bar, so both see the same slots.
 */
public final class ComposerInputBinder {
    public final Context context;
    public final View view;
    public final ComposerDraftInteractor interactor;
    public final ComposerButtonList buttons;

    public ComposerInputBinder(Context context, View view, ComposerDraftInteractor interactor, ComposerButtonList buttons) {
        this.context = context;
        this.view = view;
        this.interactor = interactor;
        this.buttons = buttons;
    }
}
