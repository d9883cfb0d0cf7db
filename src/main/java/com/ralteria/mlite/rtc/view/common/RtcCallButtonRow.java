/*
 * setButtons rebuilds the row from parallel arrays; each button reports presses to the listener
 * current at click time, or to nothing while none is set.
 */
package com.ralteria.mlite.rtc.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.mlite.ButtonListener;

/** The row of call control buttons; presses go to its button listener. */
public final class RtcCallButtonRow extends LinearLayout {
    private ButtonListener listener;

    public RtcCallButtonRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    /** Replaces the buttons: types[i] labelled labels[i]. */
    public void setButtons(int[] types, CharSequence[] labels) {
        removeAllViews();
        // labels must be at least as long as types, or indexing throws.
        for (int i = 0; i < types.length; i++) {
            final RtcCallButton button = new RtcCallButton(getContext(), types[i], labels[i]);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onButtonClick(button);
                    }
                }
            });
            // Zero width with weight 1 gives each button an equal share; with four buttons each
            // takes a quarter.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
