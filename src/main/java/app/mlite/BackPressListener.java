/*
 * Resets the owner's toolbar text-tool session on a back press. The session's mode is set to 0
 * before its callbacks get handle(null), and the edit text argument is not used.
 */
package app.mlite;

import com.ralteria.mlite.components.text.BackPressDelegatingEditText;

public final class BackPressListener implements BackPressCallback {

    public final TextToolHost owner;

    public BackPressListener(TextToolHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackPressed(BackPressDelegatingEditText editText) {
        final TextToolSession session = owner.core.toolbar.session;
        session.setMode(0);
        session.callbacks.handle(null);
    }
}
