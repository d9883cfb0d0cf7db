package app.mlite;

import android.view.View;

/**
 * The contact upload prompt of the people settings: its button turns the upload on (asking for the
 * contacts permission) or off, "not now" closes it, and "learn more" opens the help page.
 */
public final class CcuSettingNuxController extends CcuToggleController {
    public final View.OnClickListener primaryListener = new CcuToggleClickListener(this);
    public final View.OnClickListener secondaryListener = new CcuNotNowClickListener(this);
    public final View.OnClickListener tertiaryListener = new NuxLearnMoreClickListener(this);
}
