/*
 * The setters store the delete-for-everyone state and ask for a rebind. executeBindings then
 * applies that state to the everyone button and row: the button's enabled state, the row's alpha
 * and, when deleting is not allowed, the explanation text. The row, text and button views come
 * from the subclass's constructor.
 */
package app.mlite;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.mig.lite.button.MigIconButton;
import com.facebook.mig.lite.text.MigTextView;

/**
 * Binding of the delete-message sheet: a "delete for everyone" row and a "delete for you" row.
 * The everyone row is enabled only when the message may be deleted for everyone; otherwise its
 * text shows why not.
 */
public abstract class DeleteActionsBinding extends BindingRoot {
    public final LinearLayout deleteForEveryoneRow;
    public final MigTextView deleteForEveryoneText;
    public final LinearLayout deleteForYouRow;
    public final MigTextView deleteForYouText;
    public final MigIconButton deleteForEveryoneButton;
    public final MigIconButton deleteForYouButton;
    /**
     * False by default, so the everyone row stays disabled and dimmed until this is set to true.
     */
    public boolean canGloballyDelete;
    public String globalDeleteExplanation;

    protected DeleteActionsBinding(BindingComponent bindingComponent, View root,
            LinearLayout deleteForEveryoneRow, MigTextView deleteForEveryoneText,
            LinearLayout deleteForYouRow, MigTextView deleteForYouText,
            MigIconButton deleteForEveryoneButton, MigIconButton deleteForYouButton) {
        super(bindingComponent, root);
        this.deleteForEveryoneRow = deleteForEveryoneRow;
        this.deleteForEveryoneText = deleteForEveryoneText;
        this.deleteForYouRow = deleteForYouRow;
        this.deleteForYouText = deleteForYouText;
        this.deleteForEveryoneButton = deleteForEveryoneButton;
        this.deleteForYouButton = deleteForYouButton;
    }

    /**
     * Each setter only stores its value and requests a rebind. The views change only in
     * executeBindings.
     */
    public void setCanGloballyDelete(boolean canGloballyDelete) {
        this.canGloballyDelete = canGloballyDelete;
        requestRebind();
    }

    public void setGlobalDeleteExplanation(String explanation) {
        this.globalDeleteExplanation = explanation;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        deleteForEveryoneButton.setEnabled(canGloballyDelete);
        // The row is dimmed to half alpha when deleting for everyone is not allowed:
        // canGloballyDelete false gives 0.5f, true gives 1.0f.
        deleteForEveryoneRow.setAlpha(canGloballyDelete ? 1.0f : 0.5f);
        // The text is replaced only while deleting is not allowed. A null explanation leaves the
        // row's current text as it is.
        if (!canGloballyDelete && globalDeleteExplanation != null) {
            deleteForEveryoneText.setText(globalDeleteExplanation);
        }
    }
}
