/*
 * Title-bar item that builds a plain ImageButton, binds its ActionIcon through IconBinder, and
 * sets the click listener and content description. The button is kept in a public field, which
 * OverflowMenuItem later reads to rebind it. Minimum width and height both come from
 * ItemSize.SMALL.
 */
package app.mlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public final class IconButtonItem implements TitleBarItem {
    public ImageButton button;
    public CharSequence description;
    public View.OnClickListener clickListener;
    public ActionIcon icon;

    public IconButtonItem(ActionIcon actionIcon, CharSequence charSequence, View.OnClickListener onClickListener) {
        this.icon = actionIcon;
        this.description = charSequence;
        this.clickListener = onClickListener;
    }

    @Override
    public int getMinHeight() {
        return ItemSize.SMALL.getSizeRes();
    }

    @Override
    public int getMinWidth() {
        return ItemSize.SMALL.getSizeRes();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Context context = layoutInflater.getContext();
        this.button = new ImageButton(context);
        IconBinder.bind(this.button, this.icon);
        this.button.setOnClickListener(this.clickListener);
        // The button shows only an icon, so this description is the text that accessibility
        // services read for it.
        this.button.setContentDescription(this.description);
        return this.button;
    }
}
