package com.ralteria.mlite.composer.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.mlite.ComposerHolder;
import app.mlite.ComposerLauncher;
import app.mlite.ComposerThreadCreator;
import app.mlite.ThreadPictureHelper;

import com.ralteria.mlite.R;
import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The new-message screen that the thread list's floating action button opens: the user picks one
 * or more people from the contacts (ComposerFragment, with its search bar), writes the first
 * message and sends it, which starts the conversation and opens it.
 */
public final class ComposerActivity extends AppCompatActivity {
    public ComposerFragment composerFragment;
    public TextView recipientsView;
    public EditText messageView;
    public Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.composer_new_message);
        setContentView(R.layout.activity_composer);
        recipientsView = findViewById(R.id.composer_recipients);
        messageView = findViewById(R.id.composer_message);
        sendButton = findViewById(R.id.composer_send);
        composerFragment = (ComposerFragment) getSupportFragmentManager().findFragmentById(R.id.composer_fragment_container);
        if (composerFragment == null) {
            composerFragment = new ComposerFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.composer_fragment_container, composerFragment)
                    .commitNow();
        }
        composerFragment.multiSelectEnabled = true;
        messageView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        sendButton.setOnClickListener(view -> send());
        showRecipients();
    }

    /** Shows the picked people's names; send works once someone is picked and a text written. */
    public void showRecipients() {
        recipientsView.setText(TextUtils.join(", ", composerFragment.recipients.values()));
        updateSendButton();
    }

    private void updateSendButton() {
        sendButton.setEnabled(!composerFragment.recipients.isEmpty()
                && messageView.getText().toString().trim().length() > 0);
    }

    /** Starts the conversation with the first message and opens it; the screen then closes. */
    private void send() {
        String text = messageView.getText().toString().trim();
        if (composerFragment.recipients.isEmpty() || text.isEmpty()) {
            return;
        }
        boolean group = composerFragment.recipients.size() > 1;
        String name = TextUtils.join(", ", composerFragment.recipients.values());
        ThreadKey threadKey = ComposerThreadCreator.createAndSend(composerFragment.recipients, text);
        new ComposerLauncher(new ThreadPictureHelper(), new ComposerHolder(composerFragment))
                .launchComposer(threadKey, name, group);
    }
}
