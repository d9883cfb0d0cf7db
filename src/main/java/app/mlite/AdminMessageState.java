package app.mlite;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteria.mlite.common.threadkey.ThreadKey;

import java.util.HashMap;
import java.util.Map;

/** The participants' names (by id) that admin messages show, and the name of a one-to-one thread. */
public final class AdminMessageState {
    public final ThreadKey threadKey;
    public final Map<String, String> names = new HashMap<>();
    public String threadName;
    /** What admin messages draw from the thread's row: its colours, custom emoji and name. */
    public boolean customThemeEnabled;
    public int themeColor;
    public int[] themeColors;
    public MessageItemData messageItemData;
    public RecyclerView.Adapter<?> rowAdapter;
    public String threadMatchId;
    public boolean hasThemeName;
    public String themeName;
    /** Whether the opening of this customized thread was logged. */
    public boolean customizationLogged;

    public AdminMessageState(ThreadKey threadKey) {
        this.threadKey = threadKey;
    }
}
