/*
 * Title-bar item that wraps a MigFlatSecondaryButton. The label, click listener and enabled flag
 * live in fields, and createView builds the button from them and keeps a reference to it.
 * setEnabled updates the flag and, once a button exists, applies all three to it again; before
 * createView runs, it only records the flag.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.mig.lite.button.MigFlatSecondaryButton;

public final class FlatSecondaryButtonItem implements TitleBarItem {
    public MigFlatSecondaryButton button;
    public View.OnClickListener clickListener;
    /**
     * Defaults to true, so a button created before any setEnabled call starts enabled.
     */
    public boolean enabled = true;
    public String text;

    public FlatSecondaryButtonItem(String str, View.OnClickListener onClickListener) {
        this.text = str;
        this.clickListener = onClickListener;
    }

    @Override
    public int getMinHeight() {
        return 0;
    }

    @Override
    public int getMinWidth() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = layoutInflater.getContext();
        this.button = new MigFlatSecondaryButton(context);
        this.button.setText(this.text);
        this.button.setEnabled(this.enabled);
        this.button.setOnClickListener(this.clickListener);
        return this.button;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
        MigFlatSecondaryButton migFlatSecondaryButton = this.button;
        if (migFlatSecondaryButton != null) {
            migFlatSecondaryButton.setText(this.text);
            this.button.setEnabled(this.enabled);
            this.button.setOnClickListener(this.clickListener);
        }
    }
}
