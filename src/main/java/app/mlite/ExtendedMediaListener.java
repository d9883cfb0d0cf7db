package app.mlite;

import java.util.Map;

/** A media player listener that also takes the player's progress, failure and event callbacks. */
public interface ExtendedMediaListener extends MediaListener {
    void onTick(long value);

    void onFailure(long value, String message, Exception exception, boolean flag, String detail);

    void onMessage(String message);

    void onFlag(String key, boolean flag);

    void onSeek(long position, boolean flag);

    void onEvent(String name, Map data);
}
