package app.mlite;

import android.graphics.ColorFilter;

/** The tint of a message bubble: its colour and the filter that draws it. */
public final class TintState {
    public int color;
    public ColorFilter colorFilter;
}
