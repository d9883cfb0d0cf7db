package app.mlite;

import android.content.Context;

/**
 * The long-press menu plugin of a stories-and-active-now row, as the plugin registry builds it
 * for the pressed row: its implementation part is the plugin.
 */
public abstract class MenuSpec {
    public final StoryMenuPlugin plugin;

    protected MenuSpec(Context context, OffsetRowReader row, FragmentController navigator) {
        this.plugin = new StoryMenuPlugin(context, row, navigator);
    }
}
