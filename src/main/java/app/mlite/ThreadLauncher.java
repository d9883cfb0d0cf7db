package app.mlite;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Opens conversations from a screen (the contacts tab): the conversation screen with the thread. */
public final class ThreadLauncher {
    public final Fragment fragment;

    public ThreadLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public void launch(ThreadOpenParams params) {
        Intent intent = IntentFactory.create(params.threadKey, params.name, null, false, true, params.flags);
        intent.putExtra("ALLOW_NO_CONTACT", params.allowNoContact);
        intent.putExtra("FROM_CONTACTS", params.fromContacts);
        ActivityLauncher.dispatchIntentFromFragment(intent, fragment);
    }
}
