/*
 * Groups an image button with its interactor, a launch key string and a target Uri under the
 * ButtonHolderBase type; the constructor sets all four final fields once.
 */
package app.mlite;

import android.net.Uri;
import android.widget.ImageButton;

public final class ComposerButtonHolder extends ButtonHolderBase {
    public final ComposerInteractor binder;
    public final ImageButton button;
    public final String label;
    public final Uri uri;

    public ComposerButtonHolder(ComposerInteractor composerInteractor, ImageButton imageButton, String launchKey, Uri launchTarget) {
        this.binder = composerInteractor;
        this.button = imageButton;
        this.label = launchKey;
        this.uri = launchTarget;
    }
}
