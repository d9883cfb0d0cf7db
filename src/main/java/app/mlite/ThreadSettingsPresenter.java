/*
 * Holds the state the cursor handler reads on each load: a row factory built here from the
 * context, fragment manager and dispatcher, plus the section builder, title bar args and a data
 * store.
 */
package app.mlite;

import android.content.Context;
import androidx.fragment.app.FragmentManager;

/**
 * Presenter state
 */

public final class ThreadSettingsPresenter {
    public final ThreadSettingsRowFactory rowFactory;
    public final ThreadSettingsSectionBuilder sectionBuilder;
    public final ThreadSettingsArgs args;
    public final SettingsStore loader;
    /**
     * The constructor leaves this null and it is assigned later; the cursor handler checks for
     * null before calling it.
     */
    public ThreadSettingsRefreshCallback callback;


    public ThreadSettingsPresenter(Context context, FragmentManager fragmentManager,
                                   SettingsStore threadSettingsDataStore,
                                   ActionDispatcher dispatcher,
                                   ThreadSettingsSectionBuilder sectionBuilder,
                                   ThreadSettingsArgs args) {

        this.loader = threadSettingsDataStore;
        this.sectionBuilder = sectionBuilder;
        this.rowFactory = new ThreadSettingsRowFactory(context, fragmentManager, dispatcher);
        this.args = args;
    }

}
