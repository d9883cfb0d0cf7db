package app.mlite;

import android.content.SharedPreferences;

/**
 * A contact upload prompt whose main button toggles the upload: it reads the "people_ccu_on"
 * switch from the preferences it is bound with.
 */
public class CcuToggleController extends CcuNuxController {
    public SharedPreferences preferences;
}
