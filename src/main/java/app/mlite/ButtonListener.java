package app.mlite;

import com.ralteria.mlite.rtc.view.common.RtcCallButton;

/** Told when a call control button is pressed. */
public interface ButtonListener {
    void onButtonClick(RtcCallButton button);
}
