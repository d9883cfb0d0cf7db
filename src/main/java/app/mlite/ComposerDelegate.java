package app.mlite;

import android.os.Bundle;
import android.view.View;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Sends what a composer button produced into its thread through the inline composer's state. */
public final class ComposerDelegate {
    public final InlineComposerState inlineState;
    public final ThreadKey threadKey;
    public final int entryPoint;

    public ComposerDelegate(InlineComposerState state, ThreadKey threadKey, int entryPoint) {
        this.inlineState = state;
        this.threadKey = threadKey;
        this.entryPoint = entryPoint;
    }

    /** Sends the data as a message of the given type into the thread, like the composer's own sends. */
    public void dispatch(int messageType, Object data) {
        InlineComposerDispatcher.sendMessage(threadKey, messageType, data, inlineState, entryPoint);
    }

    /** Extras that go along with the next send; they are cleared once it is handed over. */
    public void setSendExtras(Bundle sendExtras) {
        if (inlineState.extras == null) {
            inlineState.extras = new Bundle();
        }
        inlineState.extras.putAll(sendExtras);
    }

    /**
     * Shows the panel's fragment under the composer input, in the extension sheet when the bar has
     * one. When the press took the button's selection away (entry type 0) the panel is closed
     * instead.
     */
    public void showPanel(Tab panel) {
        ComposerState selection = inlineState.selectionState;
        if (selection == null) {
            return;
        }
        panel.attach(this);
        ComposerBar bar = selection.composerBar;
        if (bar.entryType == 0) {
            ComposerBar.resetExtensionSheet(bar, panel);
            return;
        }
        int containerId = bar.extensionSheet != null && bar.extensionSheet.container != null
                ? bar.extensionSheet.container.primaryContainer.getId()
                : bar.extensionContainer.getId();
        bar.extensionContainer.setVisibility(View.VISIBLE);
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(bar.extensionFragmentManager);
        transaction.add(containerId, panel.getFragment(), null, FragmentTransactionBuilder.OP_REPLACE);
        FragmentTransactionBuilder.commit(transaction, true);
        bar.stateHelper.setState(bar.entryType);
    }
}
