package app.mlite;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * Shows the emoji picker of a conversation's quick-send button. A pick is stored for the thread
 * (when applyNow) and the picker closes. The thread's customization id is not needed to store it.
 */
public final class EmojiFragmentLauncher {
    private EmojiFragmentLauncher() {
    }

    public static void show(FragmentHost host, ThreadKey threadKey, int threadCustomizationId, String selectedEmoji,
            boolean applyNow, String tag) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("thread_key", threadKey);
        arguments.putString("selected_emoji", selectedEmoji);
        arguments.putBoolean("apply_now", applyNow);
        Picker picker = new Picker();
        picker.setArguments(arguments);
        picker.show(host.fragmentManager, tag);
    }

    /** The picker: the emoji choices, the thread's current one checked. */
    public static final class Picker extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle arguments = requireArguments();
            ThreadKey threadKey = arguments.getParcelable("thread_key");
            String[] choices = getResources().getStringArray(R.array.thread_emoji_choices);
            int checked = java.util.Arrays.asList(choices).indexOf(arguments.getString("selected_emoji"));
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.thread_settings_emoji)
                    .setSingleChoiceItems(choices, checked, (dialog, which) -> {
                        if (arguments.getBoolean("apply_now")) {
                            ThemeState.INSTANCE.applyEmoji(threadKey, choices[which]);
                        }
                        dismiss();
                    })
                    .create();
        }
    }
}
