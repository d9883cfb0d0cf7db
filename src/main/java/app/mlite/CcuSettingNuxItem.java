package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The contact upload item of the people settings: like the NUX item, but its action label says
 * whether upload is on ("people_ccu_on" in the preferences).
 */
public final class CcuSettingNuxItem extends CcuNuxItem {
    public final SharedPreferences preferences;

    public CcuSettingNuxItem(Context context, SharedPreferences preferences, View.OnClickListener primary,
            View.OnClickListener secondary, View.OnClickListener tertiary) {
        super(context, primary, secondary, tertiary);
        this.preferences = preferences;
    }
}
