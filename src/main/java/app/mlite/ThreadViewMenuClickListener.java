/*
 * Routes a thread-view menu click through up to three plugin parts, tried in order: voice call,
 * video call, thread settings. A part runs only if its capability check passes and no earlier part
 * handled the click. A part handles the click only when the item id equals its own id, either
 * starting a call through ThreadCallLauncher or showing a ThreadSettingsFragment through the
 * header's FragmentController. Each part sits inside its own tracer span, and the whole search
 * sits inside an outer span, all closed in finally blocks. The boolean result tells the caller
 * whether the click was consumed.
 */
package app.mlite;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.threadsettings.view.ThreadSettingsFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadViewMenuClickListener implements ThreadMenuListener {
    public final TitleBarHeaderState state;

    public ThreadViewMenuClickListener(TitleBarHeaderState titleBarHeaderState) {
        this.state = titleBarHeaderState;
    }

    @Override // app.mlite.ThreadMenuListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TitleBarHeaderState titleBarHeaderState = this.state;
        // While the header is busy, every click is refused as unhandled before any counter update
        // or tracing. menuPlugin must be non-null past this point.
        if (titleBarHeaderState.busy) {
            return false;
        }
        int itemId = menuItem.getItemId();
        MenuPluginHolder menuPluginHolder = titleBarHeaderState.menuPlugin;
        Context context = titleBarHeaderState.context;
        FragmentManager fragmentManager = titleBarHeaderState.host;
        ActionDispatcher actionDispatcher = titleBarHeaderState.callbacks;
        FragmentController fragmentController = titleBarHeaderState.fragmentManager;
        ThreadViewMenuItemCapabilities threadMenuPlugins = menuPluginHolder.holder.capabilities;
        // The shared counter is bumped once for the search and once for each part entered, whether
        // or not that part handles the item. For example, a video click with voice and video both
        // enabled bumps it three times.
        AtomicInteger atomicInteger = PluginInterfaceFactory.nextId;
        atomicInteger.getAndIncrement();
        ExperienceTracer experienceTracer = threadMenuPlugins.trace;
        // The outer finally calls close even when a part throws.
        experienceTracer.begin("mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec", "maybeHandleThreadViewMenuItem");
        boolean maybeHandleThreadViewMenuItem = false;
        try {
            // Each enabled plugin part may handle the item; the first one that does ends the search.
            if (ThreadViewMenuItemCapabilities.hasVoiceCall(threadMenuPlugins)) {
                atomicInteger.getAndIncrement();
                experienceTracer.startPart("mlite.rtc.core.voicethreadmenuitem.VoiceCallMenuItemPluginPartImplementation", "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec", "maybeHandleThreadViewMenuItem");
                try {
                    ThreadKey threadKey = threadMenuPlugins.threadKey;
                    if (itemId == 2131296341) {
                        // This passes 1 with the "thread_view_button" source, while the video
                        // branch passes 2 with "thread_view_video_button"; these two arguments are
                        // all that tell the calls apart. The id comes from the plugin
                        // capabilities' thread key, not from the header's threadKey.
                        ThreadCallLauncher.launch(context, fragmentManager, actionDispatcher, threadKey.getId(), 1, "thread_view_button");
                        maybeHandleThreadViewMenuItem = true;
                    }
                } finally {
                    // end runs even if the launch throws, so part spans stay balanced inside the
                    // outer span.
                    experienceTracer.end();
                }
            }
            // Skipped once voice has handled the click, so one click never starts two actions.
            if (!maybeHandleThreadViewMenuItem && ThreadViewMenuItemCapabilities.hasVideoCall(threadMenuPlugins)) {
                atomicInteger.getAndIncrement();
                experienceTracer.startPart("mlite.rtc.core.videothreadmenuitem.VideoCallMenuItemPluginPartImplementation", "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec", "maybeHandleThreadViewMenuItem");
                try {
                    ThreadKey threadKey = threadMenuPlugins.threadKey;
                    if (itemId == 2131296338) {
                        ThreadCallLauncher.launch(context, fragmentManager, actionDispatcher, threadKey.getId(), 2, "thread_view_video_button");
                        maybeHandleThreadViewMenuItem = true;
                    }
                } finally {
                    experienceTracer.end();
                }
            }
            if (!maybeHandleThreadViewMenuItem && ThreadViewMenuItemCapabilities.hasThreadSettings(threadMenuPlugins)) {
                atomicInteger.getAndIncrement();
                experienceTracer.startPart("mlite.threadsettings.core.threadmenu.ThreadSettingsMenuItemPluginPartImplementation", "mlite.threadview.threadmenu.ThreadViewMenuItemInterfaceSpec", "maybeHandleThreadViewMenuItem");
                try {
                    ThreadKey threadKey = threadMenuPlugins.threadKey;
                    if (itemId == 2131296333) {
                        Bundle bundle = new Bundle();
                        // The settings fragment receives the thread key under "thread_key_arg". It
                        // is shown through the toolbar-derived FragmentController under the
                        // "thread_settings_fragment_content_tag" tag, not through the host
                        // FragmentManager.
                        bundle.putParcelable("thread_key_arg", threadKey);
                        Fragment fragment = new ThreadSettingsFragment();
                        fragment.setArguments(bundle);
                        fragmentController.show(fragment, "thread_settings_fragment_content_tag");
                        maybeHandleThreadViewMenuItem = true;
                    }
                } finally {
                    experienceTracer.end();
                }
            }
        } finally {
            experienceTracer.close();
        }
        // Stays false when no enabled part matched the id, including when every capability check
        // fails.
        return maybeHandleThreadViewMenuItem;
    }
}
