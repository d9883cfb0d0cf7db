/*
 * The one constructor copies its eight arguments, in order, into final fields, so an instance is a
 * fixed record with no methods of its own.
 */
package app.mlite;

import android.content.Context;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/**
 * The plugin of mlite.profileimage.click.ProfileImageClickInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ProfileImageClickPlugin {
    public final String id;
    public final Context context;
    public final ThreadKey threadKey;
    public final String text;
    /**
     * flag is a boxed Boolean, so it can hold null as well as true or false.
     */
    public final Boolean flag;
    public final String text2;
    public final SettingsNavigator settingsNavigator;
    public final ActionHandler actionHandler;

    /**
     * No argument is checked, so a null is stored as it is.
     */
    public ProfileImageClickPlugin(String id, Context context, ThreadKey threadKey, String text, Boolean flag, String text2, SettingsNavigator settingsNavigator, ActionHandler actionHandler) {
        this.id = id;
        this.context = context;
        this.threadKey = threadKey;
        this.text = text;
        this.flag = flag;
        this.text2 = text2;
        this.settingsNavigator = settingsNavigator;
        this.actionHandler = actionHandler;
    }
}
