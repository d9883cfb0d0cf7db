package com.ralteria.mlite.threadview.sharebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The round button next to a shareable message (a photo, a video or a link) that forwards it. */
public class MessageShareButton extends ImageButton {
    public MessageShareButton(Context context) {
        super(context);
    }

    public MessageShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
