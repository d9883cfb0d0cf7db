package com.ralteria.mlite.composer.view;

import androidx.fragment.app.FragmentActivity;

import app.mlite.ComposerSelectionConfig;
import app.mlite.MessageClickListener;

import com.ralteria.mlite.common.threadkey.ThreadKey;
import com.ralteria.mlite.contact.view.ContactFragmentBase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The new-message people picker: the contacts, with search; picking a person opens the
 * conversation with them, and the picker closes once the conversation is launched. With
 * multi-select on (the new-message screen), a pick adds the person to the recipients, or takes
 * them off again, and the screen's send starts the conversation.
 */
public class ComposerFragment extends ContactFragmentBase {
    /** Told of the rows of the picker's recipients. */
    public final MessageClickListener recipientListener = new MessageClickListener() {
    };
    public final ComposerSelectionConfig selectionConfig = new ComposerSelectionConfig();
    public boolean multiSelectEnabled;
    public ComposerSearchFragment searchFragment;
    /** The picked people in the order picked: user id to name. */
    public final Map<String, String> recipients = new LinkedHashMap<>();

    /** Opens the one-to-one conversation with the picked person, or picks them (multi-select). */
    public static void open(ComposerFragment fragment, String userId, String name, String imageUri,
            boolean allowNoContact, String extra) {
        if (fragment.multiSelectEnabled) {
            if (fragment.recipients.remove(userId) == null) {
                fragment.recipients.put(userId, name);
            }
            if (fragment.getActivity() instanceof ComposerActivity) {
                ((ComposerActivity) fragment.getActivity()).showRecipients();
            }
            return;
        }
        fragment.openThread(ThreadKey.create("ONE_TO_ONE:", userId), name, allowNoContact);
        onLaunched(fragment);
    }

    /** The conversation was launched: the picker is done. */
    public static void onLaunched(ComposerFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
