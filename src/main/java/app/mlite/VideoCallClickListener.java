package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The thread settings' video call button. */
public final class VideoCallClickListener extends CallClickListener {
    /**
     * Fixes the last two arguments, 2 and the log name "thread_settings_video_button", for the
     * video variant.
     */
    public VideoCallClickListener(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            ThreadKey threadKey) {
        super(context, fragmentManager, dispatcher, threadKey, 2, "thread_settings_video_button");
    }
}
