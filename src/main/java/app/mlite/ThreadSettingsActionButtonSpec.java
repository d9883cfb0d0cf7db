/*
 * Checks a registry name before building the thread settings action button plugins from the given
 * context, dispatcher, thread key and cursor; any name other than ThreadSettingsActionButtons
 * throws.
 */
package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

public final class ThreadSettingsActionButtonSpec {
    public final ThreadSettingsActionButtonPlugins plugins;

    public ThreadSettingsActionButtonSpec(String str, Context context, FragmentManager settingsData, ActionDispatcher dispatcher, ThreadKey threadKey, MessageRow threadCursor) {
        // Both the hash comparison and equals must pass; otherwise a RuntimeException quoting the
        // name is thrown.
        if (str.hashCode() != 1859012862 || !str.equals("ThreadSettingsActionButtons")) {
            throw new RuntimeException(StringUtils.concat("Invalid registry name \"", str, "\"!"));
        }
        this.plugins = new ThreadSettingsActionButtonPlugins(context, settingsData, dispatcher, threadKey, threadCursor);
    }
}
