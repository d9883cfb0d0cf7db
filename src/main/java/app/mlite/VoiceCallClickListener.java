/*
 * The voice call button on the thread settings screen passes its context, fragment manager,
 * dispatcher and thread key to CallClickListener, with the fixed argument 1 and the source label
 * "thread_settings_button".
 */
package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The thread settings' voice call button. */
public final class VoiceCallClickListener extends CallClickListener {
    public VoiceCallClickListener(Context context, FragmentManager fragmentManager, ActionDispatcher dispatcher,
            ThreadKey threadKey) {
        super(context, fragmentManager, dispatcher, threadKey, 1, "thread_settings_button");
    }
}
