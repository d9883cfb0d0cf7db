package com.ralteria.mlite.rtc.view.common;

import android.content.Context;
import android.widget.Button;

/**
 * One call control. {@code type} says what it does: 1 mute, 2 speaker, 3 video, 4 end call,
 * 5 decline, 6 answer with audio, 7 camera off, 8 camera on, 9 switch camera, 10 answer with
 * video, 11 cancel.
 */
public final class RtcCallButton extends Button {
    public final int type;

    public RtcCallButton(Context context, int type, CharSequence label) {
        super(context);
        this.type = type;
        setText(label);
    }

    @Override
    public String toString() {
        return "RtcCallButton{type=" + type + "}";
    }
}
