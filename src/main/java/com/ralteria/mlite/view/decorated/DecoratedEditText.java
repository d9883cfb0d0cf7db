package com.ralteria.mlite.view.decorated;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

/**
 * The composer's text field. contentListeners are the listeners of rich content (GIFs, stickers)
 * that a keyboard inserts into the field; the composer bar adds its own.
 */
public class DecoratedEditText extends AppCompatEditText {
    public List contentListeners;

    public DecoratedEditText(Context context) {
        super(context);
    }

    public DecoratedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecoratedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
