package com.ralteria.mlite.threadview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The seek bar of an audio clip in a conversation: shows and sets the play position. */
public class InlineAudioSeekBar extends AppCompatSeekBar {

    public InlineAudioSeekBar(Context context) {
        super(context);
    }

    public InlineAudioSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
