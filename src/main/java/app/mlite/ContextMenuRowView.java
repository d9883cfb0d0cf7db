/*
 * Account row that, after the base row is built, attaches a RowContextMenuListener to its root
 * view. That listener is built from this row, its AccountsSection and that section's MenuContext,
 * which gives the row a context menu.
 */
package app.mlite;

import android.content.Context;

public final class ContextMenuRowView extends BaseAccountRow {
    public final AccountsSection row;

    public ContextMenuRowView(AccountsSection accountsSection, Context context, RowAccountBinding rowAccountBinding, MessageFormatter messageFormatter) {
        super(context, rowAccountBinding, messageFormatter);
        this.row = accountsSection;
        MenuContext menuContext = accountsSection.menuContext;
        this.rootView.setOnCreateContextMenuListener(new RowContextMenuListener(this, accountsSection, menuContext));
    }
}
