package app.mlite;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/** Passes clicks on the conversation toolbar's menu to the title bar's menu click listener. */
public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final TitleBarHeaderState state;

    public ToolbarMenuItemListener(TitleBarHeaderState state) {
        this.state = state;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return new ThreadViewMenuClickListener(state).onMenuItemClick(menuItem);
    }
}
