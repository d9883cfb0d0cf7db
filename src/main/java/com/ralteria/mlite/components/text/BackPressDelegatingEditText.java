/*
 * Back key events reach backPressCallback before the input method sees them, so while a callback
 * is set the keyboard does not get that key. Focus changes are forwarded only after the framework
 * has handled them.
 */
package com.ralteria.mlite.components.text;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.mlite.BackPressCallback;
import app.mlite.EditTextFocusListener;

/**
 * An EditText that hands the back key to its callback while it has the keyboard (the key is then
 * consumed), and tells its focus listener when its focus changes.
 */
public class BackPressDelegatingEditText extends AppCompatEditText {
    public BackPressCallback backPressCallback;
    public EditTextFocusListener focusListener;

    public BackPressDelegatingEditText(Context context) {
        super(context);
    }

    public BackPressDelegatingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackPressDelegatingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressCallback != null) {
            // Both the down and the up event are consumed, but the callback runs only on up, so
            // one press calls it once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                backPressCallback.onBackPressed(this);
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The listener receives only this view and not the focused flag, so it must read the focus
        // state from the view itself.
        if (focusListener != null) {
            focusListener.onFocusChanged(this);
        }
    }
}
