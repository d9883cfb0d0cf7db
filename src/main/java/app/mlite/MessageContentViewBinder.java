package app.mlite;

import android.view.View;

/** Told of each message content view made: its holder and the view that takes the taps. */
public interface MessageContentViewBinder {
    void onViewCreated(Object holder, View view, ThreadParams threadParams);
}
