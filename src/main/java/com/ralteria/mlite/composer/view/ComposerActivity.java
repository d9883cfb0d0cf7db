package com.ralteria.mlite.composer.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralteria.mlite.R;

/**
 * The new-message screen that the thread list's floating action button opens. It holds the
 * container that the recipient search of the composer goes into.
 */
public final class ComposerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.composer_new_message);
        setContentView(R.layout.activity_composer);
    }
}
