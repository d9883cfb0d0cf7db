package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.settings.titlebar.SettingsTitleBar;

/**
 * Lifts the settings title bar over the list once the list is scrolled away from its top, and
 * lays it flat again at the top.
 */
public final class TitleBarScrollListener extends ScrollListener {
    public final SettingsTitleBar titleBar;

    public TitleBarScrollListener(SettingsTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean scrolled = recyclerView.canScrollVertically(-1);
        float density = titleBar.getResources().getDisplayMetrics().density;
        titleBar.setElevation(scrolled ? 4 * density : 0);
    }
}
